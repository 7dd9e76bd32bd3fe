/*
 * Shows a bottom-anchored dialog that sets a bitmap from the activity-scoped BitmapHolder as the
 * home, lock or both wallpapers. The dialog cannot be cancelled, and its close button records a
 * result code. Each bitmap the view model emits rebinds the three buttons, so they act on the
 * latest one. Choosing both screens also shows a reused AnimationDialog.
 */
package app.wallpaper.dialog

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.ui.base.dialog.BaseDialogFragment
import app.common.ui.base.util.config.AppConfig
import app.bootstrap.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import app.wallpaper.ui.preview.databinding.WallpaperDialogBinding
import app.wallpaper.viewmodel.BitmapHolder
import app.session.onClickDebounced
import support.strings.StringDecoder

class WallpaperDialog : BaseDialogFragment() {
    private lateinit var binding: WallpaperDialogBinding

    /**
     * Because this is lazy, one AnimationDialog is created on first use and the same instance is
     * shown on every later call.
     */
    private val lazyFactory = lazy { AnimationDialog() }

    /**
     * Scoped to the activity, so other fragments of that activity share this BitmapHolder;
     * NewInstanceFactory needs a no-argument constructor.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(BitmapHolder::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        binding = WallpaperDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 142))

        // Back presses and outside touches do not cancel the dialog; key events go to
        // BackKeyDismissListener instead.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(BackKeyDismissListener())
        }

        binding.closeButton.setOnClickListener {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 126))
            setResultCode(-1)
            // Allowing state loss keeps the dismiss from throwing if the host's state was already
            // saved.
            dismissAllowingStateLoss()
        }

        // The buttons get handlers only after a bitmap has been emitted, and each new bitmap
        // replaces them.
        viewModel.bitmap.observe(this, Observer { bitmap ->
            binding.lockScreenButton.onClickDebounced {
                setLockScreenWallpaper(bitmap)
            }

            binding.homeScreenButton.onClickDebounced {
                setHomeScreenWallpaper(bitmap)
            }

            binding.bothScreensButton.onClickDebounced {
                // Sets home before lock, then shows the animation. Below API 24, both calls set
                // the same plain wallpaper.
                setHomeScreenWallpaper(bitmap)
                setLockScreenWallpaper(bitmap)
                showAnimationDialog()
            }
        })
    }

    override fun releaseResources() {}

    override fun getPreferredHeight(): Int {
        return AppConfig.screenHeight()
    }

    override fun getPreferredGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Shows the "wallpaper set" animation (the actions' name for [showAnimationDialog]). */
    fun spreadAdsev() = showAnimationDialog()

    private fun showAnimationDialog() {
        val animationDialog = lazyFactory.value
        val fragmentManager = parentFragmentManager
        // The tag is stored XOR-chained and decoded in place
        val bytes = byteArrayOf(); if (bytes.isNotEmpty()) {
        var index = 25
        // Working from the top index down means each byte is XORed with its neighbour before that
        // neighbour is itself changed.
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (247 xor bytes[0].toInt()).toByte() }
        animationDialog.showSafely(fragmentManager, String(bytes, Charsets.UTF_8))
    }

    fun setHomeScreenWallpaper(bitmap: Bitmap) {
        WallpaperManager.getInstance(requireContext()).apply {
            // From API 24, the flag targets only the home screen, the null crop hint uses the
            // whole bitmap, and true allows backup.
            if (Build.VERSION.SDK_INT >= 24) {
                setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
            } else {
                setBitmap(bitmap)
            }
        }
    }

    fun setLockScreenWallpaper(bitmap: Bitmap) {
        WallpaperManager.getInstance(requireContext()).apply {
            // Below API 24 there is no separate lock-screen target, so this sets the system
            // wallpaper instead.
            if (Build.VERSION.SDK_INT >= 24) {
                setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
            } else {
                setBitmap(bitmap)
            }
        }
    }

    companion object
}
