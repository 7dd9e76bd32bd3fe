/*
 * Startup screen that prepares the window, records a source when opened from a URI, then on launch
 * preloads a feed ad and routes onward through ARouter, passing a boolean that tells whether
 * target is non-empty.
 */
package app.startup4

import android.host.app.R
import android.os.Build
import android.view.WindowManager
import app.databinding.util.BindingConstants
import app.databinding.util.BindingConstants as AdShowConfig
import app.splash.anim.SourceManager
import ad.request.loader.impl.FeedAdLoader
import app.bootstrap.AppBootstrap
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.utils.Source
import com.vellafen.openlib.ui.SimpleStartupActivity
import core.util.view.helper.ViewHelper
import o000OO0O.oOOoOOOo.oOo00OoO_2

class LaunchActivity : SimpleStartupActivity() {

    override fun requiredPermissions(): Array<String> {
        val index = BindingConstants.DEFAULT_INDEX
        // Both branches give an empty array, so the agreement state does not change the result.
        return if (AppBootstrap.isAgreed()) {
            arrayOf()
        } else {
            arrayOf()
        }
    }

    /**
     * Empty by default; launchTarget only checks whether it is non-empty.
     */
    @JvmField
    var target: String = ""

    override fun setupWindow() {
        ViewHelper.invokeWithInt(byteArrayOf(), 173, window.decorView, 5638)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        // Launched through a URI
        val data = intent.data
        // Only an intent carrying a URI with a scheme counts as a URI launch.
        if ((data != null) && (data.scheme != null)) {
            SourceManager.updateSource(Source.UNLOCK)
        }

        setContentView(R.layout.activity_launch)
    }

    override fun launchTarget(): Int {
        // The preload is started before navigation leaves this screen.
        FeedAdLoader.getInstance().preload(AdShowConfig.DEFAULT_INDEX)
        ARouter.getInstance()
                .build(
                    oOo00OoO_2.oOOooOo0(byteArrayOf(), 84)
                )
                .withBoolean(
                    support.strings.StringDecoder.decode(byteArrayOf(), 151),
                    target.isNotEmpty()
                )
                .navigation()
        return 0
    }
}
