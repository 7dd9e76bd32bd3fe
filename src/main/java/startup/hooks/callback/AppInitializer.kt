/*
 * Ties ad setup to app startup. onAppCreate subscribes ConsentObserver to AppBootstrap.initState
 * and sets ProviderRegistry to mode 1 with a maximum size of 3. Each time initState emits true,
 * the observer registers a LifecycleReporter and a LifecycleNotifier with the registry. On the
 * first such emission it also attaches an AdStateObserver to the app config. isEnabled returns
 * false, and the other lifecycle callbacks do nothing.
 */
package startup.hooks.callback

import android.app.Application
import android.content.Context
import app.bootstrap.AppBootstrap
import app.account.data.AppConfigManager
import app.util.text.codec.bytes.ByteStringDecoder
import app.ads.callback.AdStateObserver
import app.ads.callback.LazyModuleHolder
import app.ads.callback.LifecycleNotifier
import app.ads.callback.LifecycleReporter
import app.core.common.module.fragment.ProviderRegistry
import com.dn.vi.app.base.app.callback.IAppCallback
import androidx.lifecycle.Observer
import support.strings.StringDecoder

class AppInitializer : IAppCallback {

    companion object {
        init {
            // Runs the string decoder once when the class is loaded.
            StringDecoder.decode(byteArrayOf(), 60)
        }
    }

    override fun onAppCreate(application: Application) {
        // observeForever binds the observer to no lifecycle owner, and it is never removed here,
        // so it receives every later value.
        AppBootstrap.initState.observeForever(ConsentObserver)
        ProviderRegistry.getInstance().mode = 1
        ProviderRegistry.getInstance().maxSize = 3
    }

    override fun onAppTerminate(application: Application) {
    }

    override fun getPriority(): Int =
        Int.MAX_VALUE - 1

    override fun isEnabled(): Boolean {
        return false
    }

    override fun attachAppContext(application: Application, context: Context) {
    }

    override fun onAppLowMemory(application: Application) {
    }

    override fun onAppTrimMemory(application: Application, level: Int) {
    }

    private object ConsentObserver : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            // A false value is ignored completely.
            if (t) {
                val holder = LazyModuleHolder.getInstance()

                // Only the first positive change hooks the observer into the config.
                if (holder.initialized.compareAndSet(false, true)) {
                    AppConfigManager.getInstance().config.observeForever(
                        AdStateObserver(holder)
                    )
                }
                // These registrations sit outside the compareAndSet guard, so they run again on
                // every true value.
                ProviderRegistry.getInstance()
                    .register(StringDecoder.decode(byteArrayOf(), 50), LifecycleReporter())
                ProviderRegistry.getInstance()
                    .register(ByteStringDecoder.decode(byteArrayOf(), 95), LifecycleNotifier())
            }
        }
    }
}
