package android.ngctsxjt.jbfctseasy

import android.app.Application
import android.content.Context
import androidx.lifecycle.Observer
import app.account.data.AppConfigManager
import app.alive.scheduler.AliveWorkScheduler
import app.base.di.AppComponentHolder
import app.base.di.BaseAppComponent
import app.config.delay.AppVersionsWorker
import app.config.delay.HourlyRunGate
import app.platform.base.core.tools.process.ProcessNameHolder
import app.startup.config.ConfigObserver
import com.dn.vi.app.base.app.callback.IAppCallback
import com.vellafen.api.manager.worker.ProxyWorker
import com.tencent.mmkv.MMKV

/**
 * The Application: hands its work to [AppStartupDelegate] (the app's start chain) and runs the
 * [IAppCallback] hooks that are enabled, highest priority first.
 */
class App : Application() {

    private val delegate = AppStartupDelegate(this)

    private val callbacks: List<IAppCallback> by lazy {
        listOf(
            app.startup8.AppStartup(),
            app.startup.callback.AppInitializer(),
            startup.hooks.callback.AppInitializer(),
            app.startup2.StartupCallback(),
            app.startup.StartupCallback(),
            app.startup7.AppStartupCallback(),
            app.lifecycle.LifecycleCallback()
        ).filter { it.isEnabled() }.sortedByDescending { it.getPriority() }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppComponentHolder.baseAppComponent = BaseAppComponent(this, base.packageName)
        AppComponentHolder.baseAppComponent.setNavigation(delegate)
        app.file.util.AppHolder.application = this
        delegate.attachBaseContext(base)
        callbacks.forEach { it.attachAppContext(this, base) }
    }

    override fun onCreate() {
        super.onCreate()
        val processName = ProcessNameHolder.getProcessName()
        // the start reads MMKV (KeyValueStore) before AppStartupBase gets to initialize it
        MMKV.initialize(this)
        delegate.onPreCreate()
        delegate.initRequestContext()
        val otherProcess = processName.isNotEmpty() && processName != packageName
        delegate.onCreate(processName, otherProcess)
        if (!otherProcess) RouteTable.register()
        // the analytics SDK's provider registers its reporter when ARouter first makes it
        if (!otherProcess) com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(com.tz.gg.thrid.a.sdk.SdkAnalyse::class.java)
        // image loading goes through the transition holder, which Glide's loader serves
        app.image.transition.ImageTransitionBuilder.getInstance().value = app.image.loader.ImageLoader()
        // the home news tab's pages come through the fragment facade
        app.core.common.module.fragment.FragmentFacade.instance.value = app.ui.factory.ContentFragmentFactory()
        callbacks.forEach { it.onAppCreate(this) }
        // the time limits follow the consent state
        app.bootstrap.AppBootstrap.initState.observeForever(app.timelimit.ActiveObserver)
        // and so does the ad start (app.initializer.InitTask waits for AppConfig.busy)
        app.bootstrap.AppBootstrap.initState.observeForever { app.activity.AppConfig.getInstance().busy.value = it }
        // and so do the scenes: their receivers and triggers
        app.bootstrap.AppBootstrap.initState.observeForever(app.adguard.check.ScenesHolder)
        // and so does the ad SDK's start
        app.bootstrap.AppBootstrap.initState.observeForever { if (it) app.startup6.AppInitializer.instance.init(this) }
        // and so do the background checks
        app.bootstrap.AppBootstrap.initState.observeForever(BackgroundChecks)
        // and the config's expiry time
        app.account.data.AppConfigManager.getInstance().config.observeForever(app.timelimit.ExpiryObserver)
    }

    override fun onTerminate() {
        callbacks.forEach { it.onAppTerminate(this) }
        delegate.onTerminate()
        super.onTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        callbacks.forEach { it.onAppLowMemory(this) }
        delegate.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        callbacks.forEach { it.onAppTrimMemory(this, level) }
        delegate.onTrimMemory(level)
    }
}

/**
 * Starts the background checks once the app runs with the user's consent: the config check on each
 * config response, the periodic toggles and the daily alive work.
 */
private object BackgroundChecks : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (!value) return
        val configs = AppConfigManager.getInstance()
        configs.config.observeForever(ConfigObserver)
        configs.mutableAutoConfig.observeForever(ConfigObserver)
        ProxyWorker.schedule(HourlyRunGate::class.java, 0)
        ProxyWorker.schedule(AppVersionsWorker::class.java, 0)
        AliveWorkScheduler.scheduleAliveCheck(0)
    }
}
