/*
 * Hosts a single fragment whose route path arrives in the launching intent's extras. initContent
 * looks up that path, drops one entry from the extras and passes the rest to the route, then shows
 * the resulting fragment in containerId. If no fragment results, it pops the back stack or
 * finishes the activity. initWindow makes the window draw edge to edge: the status bar is
 * transparent and the layout extends into display cutouts.
 */
package app.container

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import support.strings.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import app.crashreport.FragmentNavigator
import app.base.log.LogFactory as Logger
import app.framework.ui.core.page.host.FragmentHost
import app.util.text.codec.bytes.ByteStringDecoder
import core.util.view.helper.ViewHelper as ByteDecoderHelper

@Route(path = "/open/activity/container")
open class FragmentContainerActivity : FragmentHost() {

    override fun initContent() {
        val intent = intent
        val extras = intent.extras
        // The fragment is null when there are no extras, when there is no path, or when the route
        // does not produce a Fragment; all three cases share the pop-or-finish branch below.
        val fragment: Fragment? = if (extras != null) {
            val fragmentPath = extras.getString(StringDecoder.decode(byteArrayOf(), 244))
            if (fragmentPath != null) {
                Logger.logError(
                    StringDecoder.decode(byteArrayOf(), 176),
                    StringDecoder.decode(byteArrayOf(), 184) + fragmentPath
                )
                // One entry, keyed by a decoded string, is removed before the remaining extras are
                // forwarded, so it does not reach the target fragment.
                extras.remove(ByteStringDecoder.decode(byteArrayOf(), 7))
                val builder = ARouter.getInstance().build(fragmentPath).with(extras)
                // The safe cast turns a route that yields no Fragment into null instead of
                // throwing.
                builder.navigation() as? Fragment
            } else {
                Logger.logInfo(
                    StringDecoder.decode(byteArrayOf(), 127),
                    StringDecoder.decode(byteArrayOf(), 247)
                )
                null
            }
        } else {
            Logger.logInfo(
                ByteStringDecoder.decode(byteArrayOf(), 57),
                StringDecoder.decode(byteArrayOf(), 194)
            )
            null
        }
        Logger.logError(
            StringDecoder.decode(byteArrayOf(), 120),
            ByteStringDecoder.decode(byteArrayOf(), 182) + fragment
        )
        if (fragment != null) {
            FragmentNavigator.showFragment(
                supportFragmentManager,
                fragment,
                containerId,
                ""
            )
        } else {
            val supportFragmentManager = supportFragmentManager
            // An empty back stack means nothing sits behind this screen, so the activity closes
            // rather than staying blank.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    /**
     * Subclasses can override this to place the fragment in their own view; by default it fills
     * the activity's content area.
     */
    open val containerId: Int
        get() = android.R.id.content

    override fun initWindow(savedInstanceState: Bundle?) {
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
            // Assigning the attributes back to the window is what applies the cutout mode; editing
            // the copy alone changes nothing.
            window.attributes = attributes
        }
        val toolbar: Toolbar? = findViewById(com.qq.e.R.id.action_bar)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 132)
        }
    }
}
