package app.bootstrap

import android.app.Application
import android.ngctsxjt.jbfctseasy.R
import androidx.lifecycle.MutableLiveData
import app.base.di.AppComponentHolder
import com.tencent.mmkv.MMKV

/**
 * The app's identity and consent state, set up by the start ([init]): the channel it was built for,
 * whether the user agreed to the terms (the launch screen records it, see [agree]) and
 * [initState], which tells observers whether the app runs with the user's consent.
 */
object AppBootstrap {

    @JvmStatic
    val instance: AppBootstrap
        get() = this

    @JvmStatic
    var debug = false

    @JvmStatic
    var isInitialized = false
        private set

    @JvmStatic
    val initState = MutableLiveData<Boolean>()

    private lateinit var application: Application

    @JvmStatic
    fun init(application: Application) {
        this.application = application
        isInitialized = true
        initState.value = isAgreed()
    }

    /** The ids requests are signed with, read from the host app info. */
    @JvmStatic
    val appInfo: AppInfo by lazy {
        AppInfo(app.component.config.AppInfoFactory() as app.host.AppHost).apply { load(); refresh() }
    }

    /** The host's flag; the host app info keeps none ([app.host.AppHost.updateFlag] stores nothing). */
    @JvmStatic
    fun isFlagEnabled(): Boolean = false

    /** True once the user agreed to the terms. */
    @JvmStatic
    fun isAgreed(): Boolean = MMKV.defaultMMKV().decodeLong(AGREED_AT, 0L) > 0L

    /** Records the user's agreement to the terms (its time) and tells [initState]'s observers. */
    @JvmStatic
    fun agree() {
        MMKV.defaultMMKV().encode(AGREED_AT, System.currentTimeMillis())
        initState.value = true
    }

    private const val AGREED_AT = "bootstrap_agreed_at"

    /** The channel the app was built for. */
    @JvmStatic
    fun trigger(): String = application.getString(R.string.tp4)

    /** The tag the app's requests carry: its channel. */
    @JvmStatic
    fun getAppTag(): String = trigger()

    /** The variant the app was built as: its channel. */
    @JvmStatic
    fun variant(): String = trigger()

    @JvmStatic
    fun getPackageName(): String = application.packageName

    /** The project id the app was set up with. */
    @JvmStatic
    val projectId: String
        get() = AppComponentHolder.baseAppComponent.projectId()

    /** The app's logger. */
    val logger: app.base.log.LogFactory.HomeTracker get() = app.base.log.LogFactory.create()

    /** The channel, as the feedback page's parameters name it. */
    @JvmStatic
    val logger2: String
        get() = trigger()

    /** The package, as the feedback page's parameters name it. */
    @JvmStatic
    val lsn: String
        get() = getPackageName()

    /** The app's name, read once. */
    @JvmStatic
    val appNameLazy: Lazy<String> = lazy { application.getString(R.string.app_name) }
}
