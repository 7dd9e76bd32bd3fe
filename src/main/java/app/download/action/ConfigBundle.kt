package app.download.action

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import app.base.di.baseAppComponent
import app.base.log.LogFactory
import app.download.model.DownloadTarget
import java.io.File

/** The system download manager as [DownloadAction] uses it: enqueued ids, their state, re-downloads. */
object ConfigBundle {
    val logger = LogFactory.create("DownloadAction")

    fun downloadManager(): DownloadManager =
        baseAppComponent.getContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /** The download kept under [id], or null when the manager no longer knows it. */
    fun findRequest(id: Long): DownloadTarget? =
        downloadManager().query(DownloadManager.Query().setFilterById(id))?.use { c ->
            if (!c.moveToFirst()) null else DownloadTarget(
                c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)) ?: "",
                c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)) ?: "",
                c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)) ?: ""
            )
        }

    /** Downloads [item] again when its file is gone. */
    fun restart(item: DownloadTarget?) {
        if (item == null || item.url.isEmpty()) return
        val path = Uri.parse(item.path).path
        if (path != null && File(path).exists()) return
        val request = DownloadManager.Request(Uri.parse(item.url)).setTitle(item.name)
        logger.info("restart ${item.url} -> ${downloadManager().enqueue(request)}")
    }

    /** Logs the state of every download the manager holds. */
    fun checkDownloads() {
        downloadManager().query(DownloadManager.Query())?.use { c ->
            while (c.moveToNext()) {
                logger.debug("${c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))}: " +
                    "${c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))}")
            }
        }
    }
}
