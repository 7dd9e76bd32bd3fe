/*
 * Builds a playlist for one app package from cached page rows. Rows from the database are cleaned
 * in place, grouped by url with a header entry per group, and topped up with a header for the
 * package itself when no group key matches its name. The grouped map and the callback then go to a
 * scanner chosen by platform version. deleteItems removes the stored album files of a playlist's
 * items.
 */
package app.cache.task.loader

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import app.base.di.AppComponentHolder
import app.cache.model.PageEntry
import app.cache.task.CacheTask
import app.cache.util.PageUtils
import app.common.text.LookupStrings
import app.core.text.TextFormatter
import app.db.provider.DbProvider
import app.file.util.StorageUtils
import app.media.model.Playlist
import app.scan.AppScanner
import app.scan.ScanSource
import app.scan.TreeScanner
import app.core.common.state.text.TextPicker
import io.reactivex.rxjava3.functions.Consumer
import support.strings.StringDecoder

class PackageCacheLoader(private val packageName: String, name: String) : CacheTask() {

    private lateinit var mScanner: ScanSource

    override fun load(callback: Consumer<Playlist?>): Boolean {

        // A null or empty package name returns false without invoking the callback.
        if (packageName.isNullOrEmpty())
            return false

        val c = DbProvider.lazyProvider.value

        val packages = mutableListOf(packageName)


        val db = c.holder.lazyDatabase.value
        val r = db.loadPages(packages)
        if (r != null) {
            for (item in r) {

                val et = item.etag
                val ct = item.content
                if (!et.isNullOrEmpty()) {
                    // Rows are changed in place: the formatted etag loses every occurrence of a
                    // decoded substring, and content is treated the same way below.
                    item.etag = TextFormatter.format(et).replace(StringDecoder.decode(byteArrayOf(), 225), "")
                }

                if (!ct.isNullOrEmpty()) {
                    item.content = TextFormatter.format(ct).replace(StringDecoder.decode(byteArrayOf(), 67), "")
                }
            }
        }


        Log.i(LookupStrings.get(byteArrayOf(), 126) + packageName, LookupStrings.get(byteArrayOf(), 191) + r?.size)
        // With no rows, the callback gets a placeholder playlist with null items and zero
        // timestamp, and false is returned; the log above prints a null size when the query gave
        // null.
        if (r.isNullOrEmpty()) {
            Log.e(LookupStrings.get(byteArrayOf(), 129) + packageName, StringDecoder.decode(byteArrayOf(), 194))
            callback.accept(
                Playlist(
                    sentinel = null,
                    name = "",
                    summary = "",
                    createdAt = 0L,
                    items = null
                )
            )
            return false
        }

        // The scanner is assigned only on this path, so it stays uninitialized after an early
        // return.
        mScanner = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            TreeScanner()
        } else {
            AppScanner()
        }


        // Keys are normalized urls in first-seen order; getOrPut seeds each new group with a
        // header built from its first row, which is then also considered for appending, so two
        // rows with one url can give a header plus both rows.
        val pages = LinkedHashMap<String, MutableList<PageEntry>>()
        for (item in r) {
            val group = pages.getOrPut(PageUtils.urlOrEmpty(item)) {
                val url = PageUtils.urlOrEmpty(item)
                mutableListOf(
                    PageEntry(
                        0L, url, item.title, 1, 0,
                        StringDecoder.decode(byteArrayOf(), 55),
                        StorageUtils.getPathFor(url), "", 1
                    )
                )
            }
            val path = StorageUtils.getPathFor(PageUtils.urlOrEmpty(item))
            val picked = TextPicker.pickText(item)
            // Rows whose picked text equals the url's storage path, ignoring case, are left out; a
            // null pick keeps the row.
            if (!(picked != null && picked.equals(path, ignoreCase = true))) {
                group.add(item)
            }
        }

        for (pk in packages) {
            // The package gets its own header group only when no row url equals the package name.
            if (pages.containsKey(pk)) continue
            val context: Context = AppComponentHolder.baseAppComponent.context()
            // Falls back to an empty label when the package cannot be found
            val label: CharSequence = try {
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(pk, 0)
                try {
                    packageInfo.applicationInfo.loadLabel(context.packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            val item = PageEntry(
                0L, pk, label.toString(), 1, 0,
                StringDecoder.decode(byteArrayOf(), 91),
                StorageUtils.getPathFor(pk), "", 1
            )

            pages[pk] = mutableListOf(item)
        }

        // Passes the groups, the callback and a fixed 1 to the scanner, then returns true.
        mScanner.scanPackages(pages, callback, 1)

        return true
    }


    override fun deleteItems(playlist: Playlist): Boolean {
        // Null items count as success; an exception stops deleting the remaining albums and yields
        // false.
        return try {
            playlist.items?.forEach {
                StorageUtils.delete(it.album)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

}
