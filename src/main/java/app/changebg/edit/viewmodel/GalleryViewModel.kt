/*
 * Queries the device image store on the IO dispatcher and keeps rows whose size column is at least
 * 1000 and whose file path exists on disk, turning each into a Photo that carries that path as its
 * caption. When any survive, it groups them by parent directory name behind a leading album that
 * holds all of them, and posts the list through albums. The returned list, and the leading album's
 * items, get type-2 entries from insertSeparators. unregisterObserver detaches contentObserver
 * from the content resolver when one is set.
 */
package app.changebg.edit.viewmodel

import android.content.ContentUris
import android.database.ContentObserver
import android.provider.MediaStore
import app.base.di.AppComponentHolder
import app.base.log.LogFactory
import app.base.viewmodel.BaseViewModel
import app.gallery.model.Album
import app.gallery.model.Photo
import app.util.collection.CollectionUtil
import app.util.text.codec.bytes.ByteStringDecoder
import support.live.Emitter
import support.strings.StringDecoder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryViewModel : BaseViewModel() {

    val images = Emitter<List<Photo>>()

    /**
     * Receives the album list built at the end of queryImages; nothing is posted when no photo
     * passes the filters.
     */
    val albums = Emitter<List<Album>>()


    /**
     * Read by unregisterObserver, which does nothing while this is null.
     */
    var contentObserver: ContentObserver? = null


    suspend fun queryImages(): MutableList<Photo> {
        val items = mutableListOf<Photo>()
        withContext(Dispatchers.IO) {
            val projection = arrayOf<String>()
            val selection = StringDecoder.decode(byteArrayOf(), 41)
            // Turns a parsed date into whole epoch seconds as text for the selection arguments,
            // e.g. 1,700,000,123 ms becomes "1700000"; a null parse result gives "0".
            val dateTaken = SimpleDateFormat(ByteStringDecoder.decode(byteArrayOf(), 28)).run {
                parse("")?.time ?: 0L
            }.run {
                TimeUnit.MILLISECONDS.toSeconds(this).toString()
            }
            val dateTakenRange = ByteStringDecoder.decode(byteArrayOf(), 64)
            val selectionArgs = arrayOf(dateTaken, dateTakenRange)
            val sortOrder = StringDecoder.decode(byteArrayOf(), 215)
            // A null cursor skips the loop, leaving the list empty.
            val query = AppComponentHolder.baseAppComponent.context().contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder)
            query?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(ByteStringDecoder.decode(byteArrayOf(), 64))
                val dateTakenColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 132))
                val nameColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 224))
                val dataColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 213))
                val sizeColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 54))
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    // The stored value is in seconds, so it is scaled to milliseconds for Date.
                    val date = Date(TimeUnit.SECONDS.toMillis(cursor.getLong(dateTakenColumn)))
                    val name = cursor.getString(nameColumn)
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )

                    // The size is read as text: null or empty skips the row, "999" is dropped and
                    // "1000" kept, and non-numeric text throws NumberFormatException.
                    val size = cursor.getString(sizeColumn)
                    if (!size.isNullOrEmpty()) {
                        if (size.toLong() < 1000L) {
                            continue
                        }
                    } else {
                        continue
                    }

                    val path = cursor.getString(dataColumn) ?: ""
                    // Rows whose file is missing at query time are skipped.
                    if (path.isNullOrEmpty() || !File(path).exists()) {
                        continue
                    }

                    items.add(Photo().apply {
                        caption = path
                    })
                }
            }
        }

        /// 分组
        if (items.size > 0) {
            val albums = mutableListOf<Album>()
            //1.添加全部
            albums.add(Album(ByteStringDecoder.decode(byteArrayOf(), 8), insertSeparators(items)))

            items.forEach { item ->
                val path = item.caption
                val name = if (path.isNullOrEmpty()) {
                    ""
                } else {
                    // The second-to-last path segment is the parent directory, e.g.
                    // "/storage/DCIM/Camera/a.jpg" gives "Camera"; a path without a separator
                    // gives "".
                    path.split(File.separator).run {
                        if (size >= 2) {
                            return@run CollectionUtil.getItem(this, size - 2) as String
                        }
                        ""
                    }
                }

                if (name.isNotEmpty()) {
                    // Reuses the first album with a matching name or appends a new one, so albums
                    // follow the order in which directories first appear.
                    val album = albums.firstOrNull { name == it.name } ?: run {
                        Album(name, mutableListOf()).also {
                            albums.add(it)
                        }
                    }
                    (album.items as MutableList).add(item)
                }
            }
            this.albums.post(albums)
        }

        LogFactory.log(StringDecoder.decode(byteArrayOf(), 26) + items.size + StringDecoder.decode(byteArrayOf(), 175))
        // Returns a new list with separators, not items itself.
        return insertSeparators(items)
    }


    override fun unregisterObserver() {
        contentObserver?.let {
            val contentResolver = AppComponentHolder.baseAppComponent.context().contentResolver
            contentResolver.unregisterContentObserver(it)
        }
    }

    /**
     * An empty input is returned as the same instance; otherwise a new list is built.
     */
    fun insertSeparators(items: MutableList<Photo>): MutableList<Photo> {
        if (items.isEmpty()) {
            return items
        }

        val numberOfItems = items.size
        val list = mutableListOf<Photo>()
        for (i in 0 until numberOfItems) {
            // an entry of type 2 goes before every ninth photo
            if (i > 0 && i % 9 == 0) {
                list.add(Photo(2))
            }
            list.add(items[i])
        }
        return list
    }
}
