/*
 * Robolectric tests for junk cleaning. A JunkDatabase row ties a package name to a cache folder on
 * external storage; PackageCacheLoader lists the files under that folder and deletes them.
 * WechatCleanPopupScene runs the same deletions as its scene conditions. Each test sets the
 * external storage state, writes files of known sizes, then inserts the row the loader reads.
 */
package android.ngctsxjt.jbfctseasy

import android.content.ContentValues
import android.os.Environment
import app.cache.model.PageEntry
import app.cache.task.loader.PackageCacheLoader
import app.install.popup.model.WechatCleanPopupScene
import app.media.model.Playlist
import app.scan.AppScanner
import com.vellafen.api.db.JunkDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import support.strings.StringDecoder

@RunWith(RobolectricTestRunner::class)
class CleanerTest {

    @Test
    fun packageCacheLoaderListsAndCleansAPackagesJunk() {
        // the "mounted" state the app compares with is a hidden string
        ShadowEnvironment.setExternalStorageState(StringDecoder.decode(byteArrayOf(), 109))
        val pkg = "p9.junk.owner"
        val cache = File(Environment.getExternalStorageDirectory(), "$pkg/cache").apply { mkdirs() }
        val a = File(cache, "a.tmp").apply { writeBytes(ByteArray(300)) }
        // Files of 300 and 200 bytes, one of them in a subfolder, so the listing must recurse and
        // total 500.
        val b = File(File(cache, "sub").apply { mkdirs() }, "b.tmp").apply { writeBytes(ByteArray(200)) }
        // The lock on the JunkDatabase object keeps the instance from being set up by two callers
        // at once.
        synchronized(JunkDatabase) { JunkDatabase.initInstance() }
        JunkDatabase.instance!!.writableDatabase.insert(JunkDatabase.TABLE, null, ContentValues().apply {
            // url holds the package name and content holds the cache path relative to external
            // storage.
            put("url", pkg); put("title", "junk"); put("content", "$pkg/cache")
        })

        val loader = PackageCacheLoader(pkg, "junk")
        val found = mutableListOf<Playlist?>()
        // load must return true and call back exactly once, with a non-null Playlist.
        assertTrue(loader.load { found.add(it) })
        val list = found.single()!!
        // createdAt carries the total size of the listed files: 300 + 200 = 500.
        assertEquals(500L, list.createdAt)
        assertEquals(setOf(a.path, b.path), list.items!!.map { it.album }.toSet())

        // the scanner used before Android 11 lists the same files
        val byApp = mutableListOf<Playlist>()
        // The PageEntry points at the same relative cache path; the scanner's single Playlist must
        // list the same file paths as the loader.
        AppScanner().scanPackages(mapOf(pkg to listOf(PageEntry(0L, pkg, "junk", 1, 0, "", "", "$pkg/cache", 1))), { byApp.add(it) }, 1)
        assertEquals(list.items!!.map { it.album }.toSet(), byApp.single().items!!.map { it.album }.toSet())

        // Deleting the listing must succeed and remove both files, including the one in the
        // subfolder.
        assertTrue(loader.deleteItems(list))
        assertFalse(a.exists() || b.exists())
    }

    @Test
    fun wechatCleanSceneDeletesTheJunkItListed() {
        ShadowEnvironment.setExternalStorageState(StringDecoder.decode(byteArrayOf(), 109))
        val pkg = "p9.wx.owner"
        val cache = File(Environment.getExternalStorageDirectory(), "$pkg/cache").apply { mkdirs() }
        val junk = File(cache, "c.tmp").apply { writeBytes(ByteArray(400)) }
        // the loader keeps the first database it met (a static), so write to that one
        synchronized(JunkDatabase) { if (JunkDatabase.instance == null) JunkDatabase.initInstance() }
        JunkDatabase.instance!!.writableDatabase.insert(JunkDatabase.TABLE, null, ContentValues().apply {
            put("url", pkg); put("title", "junk"); put("content", "$pkg/cache")
        })
        val scene = WechatCleanPopupScene()
        // its package name is hidden (""), so its scan finds nothing; its hidden colour ("") makes parseColor throw
        assertFalse(runBlocking { scene.checkCondition(null) })
        assertEquals(0L, scene.totalBytes)
        // its clean steps, on a listing of the test's junk
        PackageCacheLoader(pkg, "junk").load { scene.tasks.add(it!!); scene.totalBytes += it.createdAt }
        assertEquals(400L, scene.totalBytes)
        // shouldShow(null) is false even with 400 bytes listed.
        assertFalse(scene.shouldShow(null))
        val steps = scene.getSceneInfo().conditions!!
        // Running every condition step must return true, delete the junk file and bring totalBytes
        // back to 0.
        assertTrue(runBlocking { steps.all { it.check() } })
        assertFalse(junk.exists())
        assertEquals(0L, scene.totalBytes)
    }
}
