/*
 * Shows a top dialog page whose title, icon, content and button texts come from the navigator
 * config held in an activity-scoped PopupScenesViewModel. The config type picks how the title is
 * coloured. A finger guide is drawn over the confirm button. It is drawn at once if the button is
 * already laid out, or later through LayoutChangeListener. The guide is removed in onDestroyView.
 * The callback handed to newInstance is read and cleared by CancelClickListener.
 */
package app.fingerprint.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.page.BaseBindingFragment
import app.databinding.TopDialogBinding
import app.delay.PopupScenesViewModel
import app.lifecycle5.BatteryMonitor
import app.media.model.RefreshListener
import com.tz.scenes.utils.FingerHelper
import o000OO0O.oOOoOOOo.oOo00OoO_2

class FingerFragment : BaseBindingFragment<TopDialogBinding>() {

    /**
     * The model is scoped to the activity, so it is shared with other fragments of that activity.
     * requireActivity makes the first access fail if the fragment is not attached.
     */
    val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    /**
     * Built lazily on first use, with this fragment passed in.
     */
    val fingerHelper by lazy {
        FingerHelper(
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 19),
            support.strings.StringDecoder.decode(byteArrayOf(), 194),
            true, this
        )
    }

    /**
     * Holds the view returned by showFinger, so onDestroyView can hand it to removeFinger. It
     * stays null if the guide was never shown.
     */
    var fingerView: View? = null

    /**
     * Set by newInstance, and set back to null by CancelClickListener after it has been called
     * once.
     */
    var callback: RefreshListener<Fragment, @JvmSuppressWildcards Boolean, @JvmSuppressWildcards Int>? =
        null

    companion object {
        init {
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 132)
        }

        fun newInstance(callback: RefreshListener<Fragment, @JvmSuppressWildcards Boolean, @JvmSuppressWildcards Int>): FingerFragment {
            val fragment = FingerFragment()
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * attachToParent is false, so the inflated root is not added to container here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): TopDialogBinding =
        TopDialogBinding.inflate(inflater, container, false)

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Passes the stored guide view, which is null when neither bindViews nor
        // LayoutChangeListener showed one.
        fingerHelper.removeFinger(fingerView)
    }

    override fun bindViews() {
        // The type picks a title style: 17 and 23 get coloured spans, and any other value shows
        // the plain title.
        val type = viewModel.navigator.config().type
        val title = viewModel.navigator.config().title

        when (type) {
            17 -> {
                // Append the current level as a highlighted percentage
                val value = "$title${BatteryMonitor.state.level}%"
                // For example, the title "Battery " with level 80 gives "Battery 80%", and the
                // span from title.length to the end covers "80%".
                val text = SpannableString(value)
                val styleSpan = ForegroundColorSpan(Color.parseColor(oOo00OoO_2.oOOooOo0(byteArrayOf(), 51)))
                text.setSpan(
                    styleSpan, title.length,
                    value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvTitle.text = text
            }

            23 -> {
                // The text is prefix followed by the builder result, which starts with title. One
                // span colours prefix characters 1 and 2, and another colours title.length + 1
                // characters starting at prefix.length. For example, a prefix of 4 and a title of
                // 5 colour indices 4 to 9.
                val prefix = oOo00OoO_2.oOOooOo0(byteArrayOf(), 54)
                val suffix = oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.oOOOoo00(
                    byteArrayOf(), 215,
                    StringBuilder().append(title)
                )
                val text = SpannableString(prefix + suffix)
                text.setSpan(
                    ForegroundColorSpan(Color.parseColor(oOo00OoO_2.oOOooOo0(byteArrayOf(), 81))),
                    1, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val styleSpan = ForegroundColorSpan(
                    Color.parseColor(support.strings.StringDecoder.decode(byteArrayOf(), 17))
                )
                text.setSpan(
                    styleSpan, prefix.length,
                    title.length + prefix.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvTitle.text = text
            }

            else -> binding.tvTitle.text = title
        }

        binding.ivIcon.setImageResource(viewModel.navigator.iconRes())
        binding.tvContent.text = viewModel.navigator.config().content
        binding.btnConfirm.text = viewModel.navigator.config().confirmText

        val cancelText = viewModel.navigator.config().cancelText
        // A cancelText that is null or empty hides the cancel button entirely.
        if (TextUtils.isEmpty(cancelText)) {
            binding.btnCancel.visibility = View.GONE
        } else {
            binding.btnCancel.visibility = View.VISIBLE
            binding.btnCancel.text = cancelText
        }

        // Show the finger guide once the confirm button has been laid out
        if (binding.btnConfirm.isLaidOut && !binding.btnConfirm.isLayoutRequested) {
            // The guide is only shown while the fragment is visible, and otherwise it is skipped
            // without retrying.
            if (isVisible) {
                fingerView = fingerHelper.showFinger(binding.layoutRoot, binding.btnConfirm, size = 130f)
            }
        } else {
            // The listener removes itself after the first layout and then shows the guide.
            binding.btnConfirm.addOnLayoutChangeListener(LayoutChangeListener(this))
        }

        binding.btnConfirm.setOnClickListener(PopupResultClickListener(this))
        binding.btnCancel.setOnClickListener(CancelClickListener(this))
    }
}
