package app.bootstrap

import app.audit.lifecycle.AuditStateHolder
import app.base.di.baseAppComponent
import io.reactivex.rxjava3.core.Single

/** Whether the audit mode is on: the tabs of mode 1 stay hidden while it is. */
object ActivityCounter {
    fun isActive(): Boolean = AuditStateHolder.instance.value == true

    /** When the app was first installed, for the checks that wait a while after the install. */
    fun pending(): Single<Long> = Single.fromCallable {
        val context = baseAppComponent.context()
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    }
}
