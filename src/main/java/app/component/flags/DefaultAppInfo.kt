/*
 * Supplies app identity and settings through the AppHost interface, mostly by reading the package
 * info and MetaDataReader values via the base component's context. Package lookups that throw
 * NameNotFoundException fall back to an empty string, and MetaDataReader reads pass their own
 * fallback value. Switches come from NoOpFeatureFlags, the lifecycle hooks and setters do nothing,
 * and several IDs return fixed or empty values. init posts one status event to the shared
 * StateRepository.
 */
package app.component.flags

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.base.di.baseAppComponent
import app.base.framework.common.utils.meta.MetaDataReader
import app.strings.cipher.StringCipher
import app.host.AppHost
import app.host.Switches
import app.feature.shared.data.repository.StateRepository
import app.feature.shared.model.StatusEvent
import androidx.lifecycle.MutableLiveData
import support.strings.StringDecoder

class DefaultAppInfo : AppHost {
    val featureSwitches: Switches = NoOpFeatureFlags()
    /**
     * Starts as false and is never changed in this class; readyFlag hands callers this same
     * object.
     */
    val readyState: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun init(context: Context) {
        val events = StateRepository.getInstance().events
        // Hands the repository's events holder a status event with code 1; the context argument is
        // not used.
        events.set(StatusEvent(1, StringDecoder.decode(byteArrayOf(), 239)))
    }

    override fun getAppName(): String? {
        val context = baseAppComponent.context()
        // Stays empty if the lookup below throws, so a missing package gives an empty name instead
        // of an exception.
        var appName: CharSequence = ""
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            appName = packageInfo.applicationInfo.loadLabel(context.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appName.toString()
    }

    override fun getPackageName(): String? {
        val context = baseAppComponent.context()
        return context.packageName
    }

    override fun getAppKey(): String? {
        return MetaDataReader.getString(baseAppComponent.context(), StringCipher.decode(byteArrayOf(), 244), "")
    }

    override fun getAppVersion(): String? {
        val context = baseAppComponent.context()
        // Returned as is when the package lookup fails.
        var versionName = ""
        try {
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * Delegates to getLsn, so both methods return the same value.
     */
    override fun currentLsn(): String {
        return getLsn()
    }

    override fun switches(): Switches {
        return featureSwitches
    }

    override fun readyFlag(): MutableLiveData<Boolean> {
        return readyState
    }

    /**
     * start, release and the activity callbacks below do nothing.
     */
    override fun start() {
    }

    override fun release() {
    }

    override fun onPause(activity: Activity) {
    }

    override fun onResume(activity: Activity) {
    }

    override fun onDestroy(activity: Activity) {
    }

    override fun getSessionId(): String? {
        return ""
    }

    override fun getAppId(): String? {
        return MetaDataReader.getString(baseAppComponent.context(), StringCipher.decode(byteArrayOf(), 204), "")
    }

    override fun getChannel(): String? {
        // Unlike the other metadata reads, this one falls back to a decoded string instead of an
        // empty string.
        return MetaDataReader.getString(
            baseAppComponent.context(),
            StringCipher.decode(byteArrayOf(), 37),
            StringCipher.decode(byteArrayOf(), 119)
        )
    }

    override fun getLsn(): String {
        return StringCipher.decode(byteArrayOf(), 82)
    }

    override fun getProjectId(): String? {
        return MetaDataReader.getString(baseAppComponent.context(), StringDecoder.decode(byteArrayOf(), 249), "")
    }

    override fun getInstallId(): String? {
        return ""
    }

    /**
     * The client, build, platform and store types are fixed values and do not depend on the device
     * or the build.
     */
    override fun getClientType(): Int {
        return 2
    }

    override fun getBuildType(): Int {
        return 3
    }

    override fun getPlatformType(): Int {
        return 1
    }

    override fun getOaid(): String? {
        return ""
    }

    override fun getDeviceId(): String? {
        return StringCipher.decode(byteArrayOf(), 241)
    }

    override fun getStoreType(): Int {
        return 4
    }

    /**
     * setMode and updateFlag ignore their arguments.
     */
    override fun setMode(i: Int) {

    }

    override fun updateFlag(flag: String) {

    }
}
