/*
 * Starts the SDK on only the first init call and handles config results passed to ConfigCallback.
 * An atomic flag guards SdkInitializer. For each result type, ConfigCallback logs the outcome. It
 * then launches ConfigStoreLambda or ConfigFetchLambda on the main dispatcher when the result
 * succeeded or the matching QueryBuilder value is still null. The instance is a lazily built
 * singleton.
 */
package app.startup6

import android.app.Application
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import app.sdk.core.init.setup.SdkInitializer
import app.sdk.core.init.setup.listener.ConfigResultListener
import app.file.util.NameProvider
import ad.request.loader.impl.DefaultTag
import ad.request.loader.impl.QueryBuilder
import app.network.http.ScopeLaunchCoroutine
import ad.config.helper.ConfigFetchLambda
import ad.config.helper.ConfigStoreLambda

internal class AppInitializer private constructor() {

    /**
     * compareAndSet flips false to true for just one caller, so repeated or concurrent init calls
     * skip SdkInitializer; nothing shown resets it.
     */
    val initialized = AtomicBoolean(false)

    fun init(application: Application) {
        if (initialized.compareAndSet(false, true)) {
            SdkInitializer.init(application)
        }
    }

    inner class ConfigCallback : ConfigResultListener {
        override fun onConfigResult(cfgtype: CFGTYPE?, cfgcode: CFGCODE?) {
            NameProvider.instance.log(
                StringDecoder.decode(byteArrayOf(), 78),
                ByteStringDecoder.decode(byteArrayOf(), 5) + cfgtype + StringDecoder.decode(
                byteArrayOf(), 18) + cfgcode
            )

            if (cfgtype != null) {
                // Branches on ordinal, so reordering CFGTYPE constants changes which branch runs;
                // a null cfgtype skips both branches.
                when (cfgtype.ordinal) {
                    0 -> {
                        val isSuccess = cfgcode == CFGCODE.SUCCESS
                        DefaultTag.instance.log(
                            StringDecoder.decode(byteArrayOf(), 17),
                            ByteStringDecoder.decode(byteArrayOf(), 99) + isSuccess
                        )
                        // Runs on success, or on failure while orderings has no value yet, so a
                        // failed result still launches ConfigStoreLambda the first time; a failure
                        // with orderings already set launches nothing.
                        if (isSuccess || QueryBuilder.getInstance().orderings.value == null) {
                            GlobalScope.launch(
                                Dispatchers.Main,
                                block = ScopeLaunchCoroutine(ConfigStoreLambda(null), null)
                            )
                        }
                    }

                    1 -> {
                        val isSuccess = cfgcode == CFGCODE.SUCCESS
                        DefaultTag.instance.log(
                            StringDecoder.decode(byteArrayOf(), 172),
                            StringDecoder.decode(byteArrayOf(), 56) + isSuccess
                        )
                        // Same rule as the first branch, checked against conditions and launching
                        // ConfigFetchLambda instead.
                        if (isSuccess || QueryBuilder.getInstance().conditions.value == null) {
                            GlobalScope.launch(
                                Dispatchers.Main,
                                block = ScopeLaunchCoroutine(ConfigFetchLambda(null), null)
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    companion object {
        val instance by lazy {
            AppInitializer()
        }

        // Decoded when the class loads; the result is not used.
        init {
            ByteStringDecoder.decode(byteArrayOf(), 57)
        }
    }
}
