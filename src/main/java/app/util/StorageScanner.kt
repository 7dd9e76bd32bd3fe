/*
 * Finds files on external storage and turns each one into an InstalledApp record. scanStorage
 * collects matching files with the recursive collectFiles and a NameFilter. It then reads label,
 * icon and package name from each file as an archive through the app component's context. It also
 * records path, modification time and size. delete takes a context and a path but does nothing.
 */
package app.util

import android.content.Context
import android.os.Environment
import app.base.di.AppComponentHolder
import app.base.framework.common.tools.file.FileSizeFormatter
import app.base.framework.common.tools.file.archiveApplicationInfo
import app.data.model.InstalledApp
import app.base.log.LogFactory as DebugLog
import app.security.text.codec.impl.StringDecryptor
import o000OO0O.oOOoOOOo.oOo00OoO_2
import java.io.File
import java.io.FileFilter

object StorageScanner {

    init {
        // 解码结果未被使用.
        StringDecryptor.decrypt(byteArrayOf(), 104)
    }

    /** 扫描存储设备, 获取所有应用程序. */
    fun scanStorage(): List<InstalledApp> {
        // 遍历存储设备中所有符合过滤器的文件.
        val externalDeviceFiles = arrayListOf<File>()
        // If external storage is not mounted, the scan root is an empty path instead of the
        // storage directory.
        val externalStorageDirectory = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
        // The filter passes every directory, so the recursion can descend, and also files whose
        // names end with the decoded suffix, ignoring case.
        collectFiles(externalDeviceFiles, File(externalStorageDirectory), NameFilter(oOo00OoO_2.oOOooOo0(byteArrayOf(), 111)))
        // 创建应用对象列表.
        return externalDeviceFiles.map {
            DebugLog.logInfo(
                oOo00OoO_2.oOOooOo0(byteArrayOf(), 121),
                oOo00OoO_2.oOOooOo0(byteArrayOf(), 136) + it.path
            )
            val path = it.path
            val labelContext = AppComponentHolder.baseAppComponent.context
            // The archive is parsed three separate times per file, for label, icon and package
            // name. Whenever parsing returns null, the result is an empty label, a null icon or an
            // empty package name.
            val labelInfo = archiveApplicationInfo(labelContext, path)
            val label = if (labelInfo != null) {
                labelContext.packageManager.getApplicationLabel(labelInfo).toString()
            } else {
                ""
            }
            val iconContext = AppComponentHolder.baseAppComponent.context
            val iconInfo = archiveApplicationInfo(iconContext, path)
            val icon = if (iconInfo != null) {
                iconContext.packageManager.getApplicationIcon(iconInfo)
            } else {
                null
            }
            val pkgContext = AppComponentHolder.baseAppComponent.context
            val pkgInfo = archiveApplicationInfo(pkgContext, path)
            val pkgName = pkgInfo?.packageName ?: ""
            // Holds the raw byte length; the next line keeps a formatted copy for display.
            val applicationSize = it.length()
            val formatSize = FileSizeFormatter.format(it.length())
            return@map InstalledApp(
                label, pkgName, path, it.lastModified(),
                icon, applicationSize, formatSize
            )
        }
    }

    /** 递归获取指定路径下符合的文件列表. */
    fun collectFiles(result: MutableList<File>, dir: File?, filter: FileFilter) {
        // A null or nonexistent path adds nothing.
        if (dir == null || !dir.exists()) {
            return
        }
        // 文件直接添加到集合.
        if (dir.isFile) {
            // A plain file is a leaf, including the starting path itself.
            result.add(dir)
            return
        }
        // listFiles gives null when the directory cannot be read, which ends this branch.
        val subFiles = dir.listFiles(filter) ?: return
        // 递归获取子目录.
        for (subFile in subFiles) {
            collectFiles(result, subFile, filter)
        }
    }

    /** 按名称后缀过滤文件(忽略大小写), 目录始终通过. */
    class NameFilter(val pattern: String) : FileFilter {
        override fun accept(pathname: File?): Boolean {
            pathname ?: return false
            return pathname.isDirectory || pathname.name.endsWith(pattern, true)
        }
    }

    fun delete(context: Context, packagePath: String) {
        // 当前不执行任何操作.
    }
}
