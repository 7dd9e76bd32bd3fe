package app.base.framework.common.tools.file

import android.content.Context
import android.content.pm.ApplicationInfo

/** The [ApplicationInfo] of the apk file at [path], with its source paths set so label and icon load; null if it is no apk. */
fun archiveApplicationInfo(context: Context, path: String): ApplicationInfo? {
    val info = context.packageManager.getPackageArchiveInfo(path, 0)?.applicationInfo ?: return null
    info.sourceDir = path
    info.publicSourceDir = path
    return info
}
