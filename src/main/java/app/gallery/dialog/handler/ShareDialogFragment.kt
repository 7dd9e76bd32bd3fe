/*
 * Shows a full-width, bottom-anchored dialog that cannot be cancelled and that displays the bitmap
 * held by the activity-scoped ChangeBgEditViewModel. Its two buttons share that content to WeChat.
 * Each share draws contentLayout into a new bitmap, and BitmapFileSaver writes it to the app files
 * directory on the IO scheduler. WxShareConsumer then receives the result on the main thread,
 * together with the share type and a WXManager. binding must be set by maxCash before
 * onActivityCreated wires the views.
 */
package app.gallery.dialog.handler

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.ngctsxjt.jbfctseasy.R
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.base.ui.config.screen.AppConfig
import app.base.common.ui.dialog.BaseDialogFragment
import app.bootstrap.EventDispatcher
import app.camera.image.MmkvHolder
import app.changebg.edit.viewmodel.ChangeBgEditViewModel
import app.gallery.databinding.LoadNewsAction
import app.util.text.TextDecoder
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import app.gallery.dialog.handler.BackKeyListener as AppContextHolder
import app.gallery.dialog.handler.ShareConsumer as WxShareConsumer
import bitmap.file.BitmapFileSaver
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import support.strings.StringDecoder

/**
 * 弹窗
 */
class ShareDialogFragment : BaseDialogFragment() {

    /**
     * The ViewModel is scoped to the activity, so the dialog observes the same instance the
     * hosting activity's provider returns.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(ChangeBgEditViewModel::class.java)
    }

    /**
     * This is assigned in maxCash, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoadNewsAction

    /**
     * background color
     */
    override fun backgroundDrawable(): Drawable {
        // The background is fully transparent, so only the inflated layout shows.
        return ColorDrawable(0x00000000)
    }

    override fun initData() {
    }

    override fun maxCash(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        EventDispatcher.log(TextDecoder.decode(byteArrayOf(), 170))
        return LoadNewsAction.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun dialogWidth() = AppConfig.screenWidth()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Touches and cancel cannot close the dialog, and key events go to the AppContextHolder
        // listener.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(AppContextHolder())
        binding.closeButton.setOnClickListener {
            EventDispatcher.log(TextDecoder.decode(byteArrayOf(), 76))
            setResultCode(Activity.RESULT_OK)
            // Dismissing with allowed state loss avoids an exception if state was already saved.
            dismissAllowingStateLoss()
        }
        // The observer is bound to this fragment's lifecycle and refreshes share_image whenever
        // the bitmap changes.
        viewModel.bitmap.observe(this, Observer {
            binding.contentLayout.findViewById<ImageView>(R.id.share_image).setImageBitmap(it)
        })

        binding.shareButton.setOnClickListener {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 192))
            shareToWeChat(0)
            MmkvHolder.store.record(TextDecoder.decode(byteArrayOf(), 109))
        }
        binding.secondShareButton.setOnClickListener {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 109))
            shareToWeChat(1)
        }

    }


    /**
     * 微信分享
     */
    fun shareToWeChat(type: Int) {
        WXManager(requireContext(), this).apply {
            // The snapshot matches contentLayout's current size, so an unmeasured layout with zero
            // width or height makes createBitmap throw. RGB_565 keeps no alpha.
            val bitmap = Bitmap.createBitmap(
                binding.contentLayout.width,
                binding.contentLayout.height, Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            binding.contentLayout.draw(canvas)
            val shareImgFile = LogUtil.appendDecoded(
                byteArrayOf(), 173,
                StringBuilder().append(requireContext().filesDir.absolutePath).append(File.separator)
            )
            // The file is saved off the main thread, and the consumer runs on it with the type and
            // this WXManager.
            Observable.create(BitmapFileSaver<String>(shareImgFile, bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WxShareConsumer(type, this))

        }

    }

    /**
     * display location
     */
    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onPause() {
        super.onPause()
        // The dialog closes whenever the fragment pauses.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
