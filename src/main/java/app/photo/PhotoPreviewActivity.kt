/*
 * Shows a full-screen photo preview. The fragment comes from a route with a decoded path and goes
 * into the preview container of the bound layout. The window is transparent, lays out behind the
 * status bar and uses the cutout area on Android P and newer. On each creation, a true flag is
 * stored in MMKV under a decoded key.
 */
package app.photo

import android.client.app.R
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import common.binding.AppBindings
import common.fragment.support.FragmentTransactionHelper
import support.strings.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import app.camera.image.KeyValueStore
import app.framework.ui.core.page.host.FragmentHost
import app.util.text.codec.bytes.ByteStringDecoder
import core.util.view.helper.ViewHelper as ByteDecoderHelper

@Route(path = "/photo/preview")
class PhotoPreviewActivity : FragmentHost() {
    override fun initContent() {
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        ByteDecoderHelper.invokeWithInt(
            byteArrayOf(), 173, decorView,
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        // This assignment replaces every visibility flag the decor view held with these two,
        // keeping fullscreen layout and switching status bar icons to the dark style.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        (ARouter.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 74))
            .navigation() as? Fragment)?.let {
            // This block runs only when the route yields a Fragment; otherwise the container stays
            // empty and nothing fails.
            val support: FragmentTransactionHelper = FragmentTransactionHelper(supportFragmentManager)
            support.transition = FragmentTransaction.TRANSIT_FRAGMENT_FADE
            support.add(R.id.preview_container, it, it::class.java.simpleName)
            // Allowing state loss lets the add proceed after state is saved; the transaction may
            // then be missing after a restore.
            support.commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bound layout must supply preview_container, because initContent adds the fragment
        // there.
        AppBindings.bind(this, R.layout.activity_photo_preview)
        KeyValueStore.instance.mmkv.encode(StringDecoder.decode(byteArrayOf(), 230), true)
    }
}
