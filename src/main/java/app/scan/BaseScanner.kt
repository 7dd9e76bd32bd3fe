/*
 * Holds the scan flags that scanners share and builds MediaItem values. newItem maps dir and child
 * to position and sortOrder, title and category to title and artist, and path to album, turning
 * nulls into empty strings.
 */
package app.scan

import android.net.Uri
import app.media.model.MediaItem
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseScanner : ScanSource {
    val active = AtomicBoolean(true)
    val skipNext = AtomicBoolean(false)

    fun newItem(
        dir: Int,
        child: Int,
        packageName: String,
        category: String? = "",
        title: String? = "",
        path: String,
        fileSize: Long,
        cover: Uri? = null
    ): MediaItem {
        return MediaItem(
            mediaId = packageName,
            position = dir,
            sortOrder = child,
            title = title ?: "",
            artist = category ?: "",
            dateAdded = 0L,
            sizeBytes = fileSize,
            album = path,
            contentUri = cover
        )
    }
}
