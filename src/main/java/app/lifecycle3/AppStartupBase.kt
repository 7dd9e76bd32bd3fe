/*
 * Drives an Android application's startup through an ApplicationDelegate, with subclasses
 * supplying the RequestOptions. onPreCreate reads the verbose option, feeds DebugFlagManager and
 * builds the process-specific logger. initRequestContext stores the options and their component on
 * the RequestContext singleton. onCreate installs the tracker, resolves the channel, then starts
 * ARouter, the proxy, MMKV, bootstrap, lifecycle listeners and the client manager. The debug and
 * channel fields and the DebugFlagManager flag carry state between these steps.
 */
package app.lifecycle3

import android.app.Application
import android.content.Context
import android.shell.easyapp.R
import app.bootstrap.DebugFlagManager
import app.proxy.ProxyStarter
import app.core.common.config.client.ClientManager
import app.navigation.Navigator
import app.bridge.handler.HandlerProvider
import app.core.common.navigation.request.RequestContext
import app.bridge.impl.RequestOptions
import app.base.di.AppComponentHolder
import app.platform.base.core.app.delegate.ApplicationDelegate
import app.lifecycle3.KeyValueStore as LaunchTimeStore
import app.bootstrap.AppBootstrap
import app.base.log.LogFactory as Logger
import app.base.log.LoggerSetup
import app.platform.base.core.tools.process.ProcessNameHolder
import com.alibaba.android.arouter.launcher.ARouter
import app.sdk.callback.impl.StartCallback
import app.codec.builder.helper.ByteDecoderHelper as StringBuilders
import app.util.text.codec.TextCodec
import com.tencent.mmkv.MMKV
import crash.report.api.ErrorCallback
import crash.report.api.ErrorReporter
import java.util.concurrent.Callable
import support.strings.StringDecoder
import vendor.tracker.TrackerConfig
import vendor.tracker.internal.Tracker
import vendor.tracker.internal.handler.DefaultTrackerHandler

abstract class AppStartupBase(application: Application) :
    ApplicationDelegate(application), HandlerProvider {

    /**
     * Set from the options' verbose flag in onPreCreate and copied into DebugFlagManager.debug.
     */
    var debug: Boolean = false

    init {
        TextCodec.decode(byteArrayOf(), 214)
    }

    /**
     * A value set before onCreate is kept, because onCreate only replaces an empty channel.
     */
    var channel: String = ""

    companion object {
        init {
            TextCodec.decode(byteArrayOf(), 38)
        }
    }

    override fun onTerminate() {
        StringDecoder.decode(byteArrayOf(), 187)
        super.onTerminate()
    }

    /**
     * provideOptions is called again here, and the componentProvider Callable runs once per call;
     * its result is stored as the context value.
     */
    override fun initRequestContext() {
        val options = provideOptions()
        val requestContext = RequestContext.getInstance()
        requestContext.options = options
        requestContext.value = options.componentProvider.call()
    }

    override fun onCreate(processName: String, init: Boolean) {
        // Any Exception from tracker setup is swallowed so startup continues. The tracker is
        // installed even when init is true.
        try {
            val builder = TrackerConfig.Builder()
            builder.handler = DefaultTrackerHandler()
            Tracker.install(application, TrackerConfig(builder))
        } catch (ignored: Exception) {
        }
        // With init true, nothing beyond the tracker is set up.
        if (init) {
            return
        }

        // The channel comes from the preset value first, then the string resource, then a decoded
        // fallback.
        if (channel.isEmpty()) {
            channel = application.getString(R.string.tp4)
        }
        if (channel.isEmpty()) {
            channel = StringDecoder.decode(byteArrayOf(), 205)
        }
        TextCodec.decode(byteArrayOf(), 152)
        // In debug mode ARouter logging is enabled and the stored-channel check is skipped.
        if (DebugFlagManager.isDebugEnabled()) {
            ARouter.openDebug()
            ARouter.openLog()
        } else {
            val stored = LaunchTimeStore.getString(ProxyStarter.channelKey())
            // 与保存的值不一致时清空本地配置
            if (stored != channel) {
                val builder = StringBuilder()
                StringBuilders.appendDecoded(byteArrayOf(), 64, builder, stored)
                Logger.log(builder.append(StringDecoder.decode(byteArrayOf(), 13)).append(channel).toString())
                // Mode 0 is MODE_PRIVATE. The editor applies clear() before the puts regardless of
                // call order, so the file ends up holding only these two entries, an empty string
                // and 0.
                application.getSharedPreferences(TextCodec.decode(byteArrayOf(), 171), 0).edit()
                    .putString(TextCodec.decode(byteArrayOf(), 245), "")
                    .putInt(StringDecoder.decode(byteArrayOf(), 186), 0)
                    .clear()
                    .apply()
            }
        }
        TextCodec.decode(byteArrayOf(), 97)
        ARouter.init(application)
        TextCodec.decode(byteArrayOf(), 46)
        // Both branches receive the channel resolved above, so channel resolution must come first.
        if (AppBootstrap.isAgreed()) {
            ProxyStarter.start(application, StartCallback(), channel)
        } else {
            ProxyStarter.preStart(application, StartCallback(), channel)
        }
        // 初始化mmkv
        val rootDir = MMKV.getRootDir()
        // An empty or null root directory means MMKV has not been initialized yet, so it is
        // initialized once. Either branch logs which case occurred.
        if (rootDir.isNullOrEmpty()) {
            MMKV.initialize(application)
            Logger.log(TextCodec.decode(byteArrayOf(), 96))
        } else {
            Logger.log(TextCodec.decode(byteArrayOf(), 137))
        }
        Navigator.dispatch(TextCodec.decode(byteArrayOf(), 83))
        AppBootstrap.init(application)
        AppBootstrap.debug = DebugFlagManager.isDebugEnabled()
        val refreshListener = RefreshListener()
        application.registerActivityLifecycleCallbacks(refreshListener)
        if (!init) {
            // 记录首次启动时间
            if (LaunchTimeStore.instance.readLong() < 1000L) {
                LaunchTimeStore.instance.writeLong(System.currentTimeMillis())
            }
            Navigator.dispatch(StringDecoder.decode(byteArrayOf(), 171))
        }
        ActivityLifecycleManager.instance.reRegister(application)
        ClientManager.init(AppComponentHolder.baseAppComponent.client())
    }

    override fun attachBaseContext(context: Context?) {
        TextCodec.decode(byteArrayOf(), 88)
        super.attachBaseContext(context)
    }

    override fun onPreCreate() {
        debug = provideOptions().verbose
        // The application is supplied lazily through a Callable rather than stored directly.
        DebugFlagManager.contextProvider = Callable<Context> { application }
        DebugFlagManager.debug = debug
        val processName: String = ProcessNameHolder.getProcessName()
        var suffix = ""
        // Everything after the first ':' becomes the suffix, for example "pkg:push" gives "push".
        // A name without a colon, or with a colon at index 0, leaves it empty.
        if (processName.isNotEmpty()) {
            val index = processName.indexOf(':')
            if (index > 0) {
                suffix = processName.substring(index + 1)
            }
        }
        val baseTag = StringDecoder.decode(byteArrayOf(), 117)
        // 子进程的日志标签带上进程名后缀
        val tag = if (suffix.isEmpty()) baseTag
        else StringBuilders.newBuilder(baseTag).append(StringDecoder.decode(byteArrayOf(), 63))
            .append(suffix).toString()
        // The debug flag is already set above, so the setup sees the current value. Logger.tag
        // keeps the unsuffixed base tag.
        val setup = LoggerSetup(application, tag, DebugFlagManager.isDebugEnabled())
        setup.run()
        Logger.setup = setup
        Logger.tag = baseTag
        Logger.info(StringDecoder.decode(byteArrayOf(), 79))
        ErrorReporter.callback = LogErrorCallback()
    }

    /**
     * Invoked by both onPreCreate and initRequestContext, and each call's result is used
     * separately.
     */
    abstract fun provideOptions(): RequestOptions

    class LogErrorCallback : ErrorCallback {
        override fun onError(message: String?, e: Exception?) {
            // A null message is replaced by a decoded default before logging, and the exception is
            // then logged separately.
            Logger.error(message ?: StringDecoder.decode(byteArrayOf(), 193))
            Logger.exception(e, TextCodec.decode(byteArrayOf(), 185))
        }
    }
}
