/*
 * At app creation, adds the FixCheck filter to the shared QueryBuilder unless the current
 * environment is reported as blocked. FixCheck treats each argument as an AdItem. It returns true
 * only after bootstrap is initialized and agreement is given, and only while a config parameter is
 * absent or zero. It logs the outcome, item name and agreement state on every call.
 */
package app.startup

import android.app.Application
import android.content.Context
import app.bootstrap.AppBootstrap
import app.config.model.ConfigStore
import ad.status.AdItem
import com.dn.vi.app.base.app.callback.IAppCallback
import app.media.model.AdPredicate as Mapper
import ad.request.loader.impl.QueryBuilder
import sdk.core.common.base.util.env.EnvChecker
import app.base.log.LogFactory
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

/**
 * 启动判断
 */
class StartupCallback : IAppCallback {

    fun isAsync() = false

    override fun getPriority() = 10

    override fun onAppCreate(application: Application) {
        if (!EnvChecker.isBlocked(EnvChecker.current())) {
            // The same FixCheck object is added on every onAppCreate call; in a blocked
            // environment no filter is added.
            QueryBuilder.getInstance().addFilter(FixCheck)
        }
    }

    override fun onAppTerminate(application: Application) {

    }

    override fun onAppLowMemory(application: Application) {

    }

    override fun onAppTrimMemory(application: Application, level: Int) {

    }

    override fun attachAppContext(application: Application, context: Context) {

    }

    object FixCheck : Mapper<Any, Boolean> {
        override fun apply(o: Any): Boolean {

            // A non-AdItem argument throws ClassCastException here, before anything is logged.
            val adItem = o as AdItem
            // When this is false, fixCheck is false whatever the config holds, because the config
            // lookup is never evaluated.
            val isFirstLaunch = AppBootstrap.isInitialized && AppBootstrap.isAgreed()
            // passes only when the configured value is missing, empty, unparsable or 0
            val fixCheck = isFirstLaunch && (ConfigStore.params
                ?.get(StringDecoder.decode(byteArrayOf(), 222))
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    try {
                        it.toInt()
                    } catch (e: Exception) {
                        0
                    }
                } ?: 0) == 0

            LogFactory.log(
                StringDecoder.decode(byteArrayOf(), 148) + fixCheck +
                        StringDecoder.decode(byteArrayOf(), 32) + adItem.name +
                        ByteStringDecoder.decode(byteArrayOf(), 129) + AppBootstrap.isAgreed()
            )

            return fixCheck
        }
    }
}
