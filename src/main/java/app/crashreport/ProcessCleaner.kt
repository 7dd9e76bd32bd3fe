/*
 * Lists installed non-system packages other than this app, asks ActivityManager to kill each one's
 * background processes, and reports device memory use as a percentage. killBackgroundApps ties the
 * parts together: getActivityManager supplies the service and getInstalledUserPackages supplies
 * the list. An exception before the loop finishes leaves the returned count at zero.
 */
package app.crashreport

import android.app.ActivityManager
import android.content.pm.PackageInfo
import app.base.di.AppComponentHolder
import app.util.text.codec.bytes.ByteStringDecoder
import java.util.ArrayList
import support.strings.StringDecoder

object ProcessCleaner {

    init {
        ByteStringDecoder.decode(byteArrayOf(), 229)
    }

    fun getActivityManager(): ActivityManager {
        val context = AppComponentHolder.baseAppComponent.getContext()
        val service = context.getSystemService(StringDecoder.decode(byteArrayOf(), 10))
        return service as ActivityManager
    }

    fun getInstalledUserPackages(): List<PackageInfo>? {
        val context = AppComponentHolder.baseAppComponent.getContext()
        // A missing PackageManager yields null instead of an empty list, and killBackgroundApps
        // treats that as nothing to kill.
        val pm = context.packageManager ?: return null
        val packages = pm.getInstalledPackages(0)
        val result = ArrayList<PackageInfo>()
        for (pkg in packages) {
            val flags = pkg.applicationInfo.flags
            // 排除系统应用 (0x1), 更新的系统应用 (0x80), 以及某些标记 (0x200000)
            val isSystem = (flags and 1) != 0 || (flags and 0x80) != 0 || (flags and 0x200000) != 0
            // The app's own package is skipped, so the app never asks to kill itself.
            if (!isSystem && pkg.packageName != AppComponentHolder.baseAppComponent.getContext().packageName) {
                result.add(pkg)
            }
        }
        return result
    }

    /** The share of the device memory in use, in percent (0 when the total is unknown). */
    fun getMemoryUsage(): Int {
        val am = AppComponentHolder.baseAppComponent.getContext().getSystemService(ActivityManager::class.java)
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        if (info.totalMem <= 0L) return 0
        // Total 8000 with 2000 available gives 6000 * 100 / 8000 = 75. Integer division truncates,
        // so 2999 of 4000 in use gives 74.
        return ((info.totalMem - info.availMem) * 100 / info.totalMem).toInt()
    }

    fun killBackgroundApps(): Int {
        var count = 0
        try {
            val am = getActivityManager()
            val userPackages = getInstalledUserPackages()
            if (userPackages != null) {
                for (pkg in userPackages) {
                    am.killBackgroundProcesses(pkg.packageName)
                }
                // This counts the packages that were attempted, not the processes that were
                // confirmed killed.
                count = userPackages.size
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return count
    }
}
