/*
 * A dialog fragment that, given a face type key in its arguments, offers the user one different
 * face type chosen at random and reports the choice. createBinding inflates the layout into
 * binding. onActivityCreated then locks the dialog open, resolves the key to one of the first four
 * FaceType values, picks a random index other than that type's ordinal, and fills the image, title
 * and description for it. Both buttons send a result and then dismiss. binding must be assigned
 * before onActivityCreated runs.
 */
package app.face.typedialog

import android.content.DialogInterface
import android.faceeffects.app.R
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.common.BaseDialogFragment
import app.settings2.EventTracker
import app.camera.image.MmkvHolder
import app.util.text.TextDecoder
import app.face.databinding.FaceTypeDialogBinding
import app.session.onClickDebounced
import com.mc.cpyr.lib_camera.FaceType
import support.strings.StringDecoder

class FaceTypeDialog : BaseDialogFragment() {
    companion object {
        init {
            // Runs once when the class is loaded; the decoded value is not used.
            TextDecoder.decode(byteArrayOf(), 227)
        }
    }


    /**
     * Set only in createBinding; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FaceTypeDialogBinding
    /**
     * Stays empty when arguments are null, and the lookup below then falls back to BACK_CHILDHOOD.
     */
    var typeKey = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = FaceTypeDialogBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Blocks cancellation by an outside touch and by the back key, so the close and confirm
     * buttons are the only ways out. It must run after the dialog exists, since a null dialog
     * skips every call.
     */
    fun setupDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
    }

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDialogBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupDialog()
        arguments?.let {
            typeKey = it.getString(StringDecoder.decode(byteArrayOf(), 202), "")
            MmkvHolder.getStore().log(
                StringDecoder.decode(
                    byteArrayOf(),
                    187
                ) + typeKey
            )
        }

        val type = try {
            // Only the first four enum constants are searched, so keys of later values also fall
            // back to BACK_CHILDHOOD.
            FaceType.values().take(4).firstOrNull { it.value == typeKey } ?: FaceType.BACK_CHILDHOOD
        } catch (e: Exception) {
            FaceType.BACK_CHILDHOOD
        }
        MmkvHolder.getStore().log(TextDecoder.decode(byteArrayOf(), 62) + type.ordinal)


        // 在剩余的三个中随机选择一个
        val randomIndex =
            listOf<Int>(0, 1, 2, 3).filter { it != type.ordinal }.random()

        MmkvHolder.getStore().log(StringDecoder.decode(byteArrayOf(), 239) + randomIndex)
        // Maps the chosen index to the type shown. For example, if the resolved type has ordinal
        // 2, the filter above leaves 0, 1 and 3, so AGE_CHANGE, BACK_CHILDHOOD or SWAP_GENDER is
        // displayed.
        val random = when (randomIndex) {
            0 -> {
                FaceType.AGE_CHANGE.also {
                    binding.imageType.setImageResource(R.drawable.ic_face_age_change)
                    binding.textTitle.text = StringDecoder.decode(byteArrayOf(), 72)
                    binding.textDescription.text = TextDecoder.decode(byteArrayOf(), 121)


                }
            }

            1 -> {
                FaceType.BACK_CHILDHOOD.also {
                    binding.imageType.setImageResource(R.drawable.ic_face_back_childhood)
                    binding.textTitle.text = StringDecoder.decode(byteArrayOf(), 113)
                    binding.textDescription.text = TextDecoder.decode(byteArrayOf(), 155)


                }
            }

            2 -> {
                FaceType.CARTOON.also {
                    binding.imageType.setImageResource(R.drawable.ic_face_cartoon)
                    binding.textTitle.text = StringDecoder.decode(byteArrayOf(), 110)
                    binding.textDescription.text = TextDecoder.decode(byteArrayOf(), 192)

                }
            }

            3 -> {
                FaceType.SWAP_GENDER.also {
                    binding.imageType.setImageResource(R.drawable.ic_face_swap_gender)
                    binding.textTitle.text = StringDecoder.decode(byteArrayOf(), 203)
                    binding.textDescription.text = TextDecoder.decode(byteArrayOf(), 174)

                }
            }

            else -> type
        }
        // Closing reports -2, which lies outside the 0 to 3 range used for a confirmed pick.
        binding.closeView.setOnClickListener {
            EventTracker.reportClose()
            dispatchResult(-2)
            dismissAllowingStateLoss()
        }
        // The debounced handler sends the random index rather than a FaceType, so the receiver has
        // to apply the same 0 to 3 mapping.
        binding.buttonConfirm.onClickDebounced {
            dispatchResult(randomIndex)
            dismissAllowingStateLoss()
        }
    }

    override fun onDialogDismissed() {

    }


    class BackKeyListener : DialogInterface.OnKeyListener {

        /**
         * Returning true consumes the back key so the dialog stays open. All other keys are left
         * unhandled.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
