package app.bootstrap

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

/**
 * The gates that hold back ads and ad content: whether the user is restricted, whether the
 * device's region is, and the errors reported when a gate held something back.
 */
object ThrottleManager {

    /** Set from the app's config: the user is held back. */
    @JvmStatic
    var restricted = false

    /** Set from the app's config: the project ids whose region is held back. */
    @JvmStatic
    val restrictedRegions = mutableSetOf<String>()

    private val errors = mutableMapOf<Int, Int>()

    @JvmStatic
    fun isAllowed(): Boolean = restricted

    /** Debuggable builds are held back too. */
    @JvmStatic
    fun canUseDba(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic
    @JvmOverloads
    fun isRegionAllowed(projectId: String = ""): Boolean =
        if (projectId.isEmpty()) restrictedRegions.isNotEmpty() else projectId in restrictedRegions

    @JvmStatic
    @Synchronized
    fun reportError(kind: Int) {
        val count = (errors[kind] ?: 0) + 1
        errors[kind] = count
        Log.i("ThrottleManager", "held back $kind ($count)")
    }

    /** Set from the app's config: the gate's time is over. */
    @JvmStatic
    var expired = false

    @JvmStatic
    fun isExpired(): Boolean = expired

    /** A content request held back by the region gate. */
    @JvmStatic
    fun recordSecondary(kind: Int) = reportError(kind)

    /** A content request held back by the user gate. */
    @JvmStatic
    fun recordAttempt(kind: Int) = reportError(kind)

    /** What the gates hold now, for the log. */
    @JvmStatic
    fun summary(): String =
        "restricted=$restricted regions=$restrictedRegions expired=$expired errors=${synchronized(this) { errors.toMap() }}"
}
