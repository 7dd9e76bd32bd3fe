/*
 * Starts background compression of an incoming image and shows an ad-loading dialog.
 * setupContentView applies the same edge-to-edge window setup as the other hosts, reads imagePath
 * from the intent and records it through MmkvHolder.store.track. When the path is present, it
 * launches CompressCoroutine.compress on the IO dispatcher with the current FaceConfig sequence
 * and selection. It then passes the path and the FaceConfig.type value to AdLoadingDialog as
 * arguments, and each result the dialog emits goes to NavigateFinishAction bound to this activity.
 */
package photo.scan

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.framework.ui.core.page.host.FragmentHost
import app.camera.face.dispatch.CompressCoroutine
import app.camera.face.dispatch.FaceConfig
import app.camera.image.MmkvHolder
import app.ad.loading.dialog.AdLoadingDialog
import app.ad.loading.dialog.NavigateFinishAction
import app.util.text.codec.bytes.ByteStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import support.strings.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch

@Route(path = "/photo/scan")
class PhotoScanActivity : FragmentHost() {
    /**
     * setupContentView replaces this value with the intent extra, which is null when the extra is
     * absent.
     */
    @JvmField
    var imagePath: String? = ""

    override fun setupContentView() {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (Build.VERSION.SDK_INT >= 28) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        imagePath = intent.getStringExtra(ByteStringDecoder.decode(byteArrayOf(), 70))
        // This runs even when imagePath is null; string concatenation then appends the text "null"
        // after the decoded prefix.
        MmkvHolder.store.track(ByteStringDecoder.decode(byteArrayOf(), 24) + imagePath)
        imagePath?.let { path ->
            MmkvHolder.store.track(ByteStringDecoder.decode(byteArrayOf(), 126) + path)
            // These values are read now, before the coroutine starts, and only the application
            // context is passed, so the background work never holds this activity.
            val context = applicationContext
            val faceSequence = FaceConfig.sequence
            val faceSelected = FaceConfig.selected
            // launches the compression work with the default start mode
            GlobalScope.launch(Dispatchers.IO) { CompressCoroutine.compress(context, path, faceSequence, faceSelected) }
        }
        // The dialog opens even without an image, and it then receives a null path argument.
        val currentPath = imagePath
        val photoType = FaceConfig.type.value
        val arguments = Bundle()
        arguments.putString(ByteStringDecoder.decode(byteArrayOf(), 250), currentPath)
        arguments.putString(ByteStringDecoder.decode(byteArrayOf(), 75), photoType)
        val dialog = AdLoadingDialog()
        dialog.arguments = arguments
        // Only onNext is supplied, so an error from the dialog's stream goes to RxJava's default
        // error handling.
        dialog.showForResult(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 4))
            .subscribeBy(onNext = NavigateFinishAction(this))
    }
}
