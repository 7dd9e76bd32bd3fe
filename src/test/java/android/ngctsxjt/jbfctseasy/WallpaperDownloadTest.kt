/*
 * Checks that DownloadAction enqueues a request in the system DownloadManager and keeps the
 * returned id in MMKV under the given key. It also checks that a kept id whose file is missing
 * leads to a second enqueue. count() reads how many requests the manager's query returns.
 */
package android.ngctsxjt.jbfctseasy

import android.app.DownloadManager
import app.download.action.ConfigBundle
import app.download.action.DownloadAction
import app.download.action.fileNameFromUrl
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WallpaperDownloadTest {

    private fun count() = ConfigBundle.downloadManager().query(DownloadManager.Query()).use { it.count }

    @Test
    fun downloadIsEnqueuedAndItsIdKept() {
        val url = "http://localhost/pics/sea.jpg?w=1"
        // The name is the last path segment with the query string dropped: "sea.jpg?w=1" gives
        // "sea.jpg".
        assertEquals("sea.jpg", url.fileNameFromUrl())
        DownloadAction(url, "first").invoke("") // the host's manager numbers from 0: the kept id 0 counts as none
        val before = count()
        DownloadAction(url, "sea").invoke("")
        assertEquals(before + 1, count())
        val id = MMKV.defaultMMKV().decodeString("sea")!!
        // The stored id is a string, parsed back to a long for this check and for findRequest
        // below.
        assertTrue(id.toLong() > 0)
        // a kept id whose file is missing is downloaded again
        DownloadAction(url, "sea").invoke(id)
        assertEquals(url, ConfigBundle.findRequest(id.toLong())!!.url)
        assertEquals(before + 2, count())
    }
}
