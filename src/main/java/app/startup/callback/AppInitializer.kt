/*
 * Hooks into the app lifecycle through IAppCallback. At attach it checks that the session manager
 * and SDK manager singletons exist, then hands the application and base context to AttachHook. At
 * create it initializes the SDK and installs a ValueProvider in the config holder. The terminate
 * and memory callbacks do nothing.
 */
package app.startup.callback

import android.app.Application
import android.content.Context

import com.dn.vi.app.base.app.callback.IAppCallback

import java.util.Objects

import core.analytics.event.report.session.SessionManager
import core.sdk.config.store.holder.ConfigHolder
import core.sdk.setup.listener.SetupListener
import core.sdk.setup.manager.SdkManager
import core.sdk.setup.provider.ValueProvider
import core.startup.app.attach.hook.AttachHook
import support.strings.StringDecoder

class AppInitializer : IAppCallback {

    companion object {
        init {
            // Runs once, when the companion object is first initialized; the decoded value is not
            // kept.
            StringDecoder.decode(byteArrayOf(), 45)
        }
    }

    override fun attachAppContext(application: Application, base: Context) {
        val sessionManager = SessionManager.instance
        val setupListener = SetupListener()
        // Fails fast if the session manager or the SDK manager is missing
        Objects.requireNonNull(sessionManager)
        Objects.requireNonNull(SdkManager.getInstance())
        // Reached only when both checks pass, because requireNonNull throws NullPointerException
        // on null.
        AttachHook.onAttach(application, base)
    }

    override fun onAppCreate(application: Application) {
        // The SDK is initialized before the config holder receives its provider.
        SdkManager.getInstance().init(application)
        ConfigHolder.getInstance().value = ValueProvider()
    }


    override fun onAppTerminate(application: Application) {
    }

    override fun onAppLowMemory(application: Application) {
    }

    override fun onAppTrimMemory(application: Application, level: Int) {
    }

    override fun getPriority(): Int {
        // Reports the largest possible Int as its priority.
        return Int.MAX_VALUE
    }

    override fun isEnabled(): Boolean {
        return false
    }
}
