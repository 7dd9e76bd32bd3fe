/*
 * Hosts a routed fragment in an edge-to-edge window. setupContentView makes the status bar
 * transparent, lets content reach into the display cutout on newer devices, and switches to dark
 * status bar icons. It then asks ARouter for the destination at a decoded route path and, if that
 * destination is a Fragment, adds it over the activity's content view.
 */
package camera.result

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import app.framework.ui.core.page.host.FragmentHost
import com.alibaba.android.arouter.launcher.ARouter
import support.strings.StringDecoder

@Route(path = "/magic/camera/result/main")
class CameraResultActivity : FragmentHost() {

    override fun setupContentView() {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // The cutout mode field exists only from API 28, so older devices keep content out of the
        // cutout area.
        if (Build.VERSION.SDK_INT >= 28) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // navigation() without a context returns the routed object. A null result or a destination
        // that is not a Fragment leaves the activity with no content.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 19))
            .navigation()
            ?.let { destination ->
                if (destination is Fragment) {
                    val transaction = supportFragmentManager.beginTransaction()
                    // TRANSIT_FRAGMENT_FADE
                    transaction.setTransition(4099)
                    // The fragment's simple class name becomes its tag, so findFragmentByTag can
                    // look it up later.
                    transaction.add(android.R.id.content,
                        destination,
                        destination.javaClass.simpleName
                    )
                    // The add still runs if state has already been saved, but it may be lost when
                    // the activity is restored.
                    transaction.commitAllowingStateLoss()
                }
            }
    }
}
