/*
 * The contract through which the code reads the host app's names, ids, channel, build, platform
 * and device identifiers, and passes activity pause, resume and destroy events to it. switches()
 * returns a Switches that answers, for a config result code, whether each ad slot is enabled.
 */
package app.host

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData

/** What the host app tells about itself (ids, channel, build) and the lifecycle it passes on. */
interface AppHost {
    fun init(context: Context)
    fun getAppName(): String?
    fun getPackageName(): String?
    fun getAppKey(): String?
    fun getAppVersion(): String?
    fun currentLsn(): String
    fun switches(): Switches
    /**
     * A MutableLiveData that lets callers both observe and post the ready state.
     */
    fun readyFlag(): MutableLiveData<Boolean>
    fun start()
    fun release()
    fun onPause(activity: Activity)
    fun onResume(activity: Activity)
    fun onDestroy(activity: Activity)
    fun getSessionId(): String?
    fun getAppId(): String?
    fun getChannel(): String?
    fun getLsn(): String
    fun getProjectId(): String?
    fun getInstallId(): String?
    fun getClientType(): Int
    fun getBuildType(): Int
    fun getPlatformType(): Int
    fun getOaid(): String?
    fun getDeviceId(): String?
    fun getStoreType(): Int
    fun setMode(i: Int)
    fun updateFlag(flag: String)
}
