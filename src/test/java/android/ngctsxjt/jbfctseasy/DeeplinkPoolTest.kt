/*
 * Checks that when AppConfigManager's config LiveData receives a response listing two deep-link
 * items, DeeplinkManager rebuilds its pending pool with both ids in order. The pool is read by
 * reflection from the static pendingItems list while holding its lock. The previous config value
 * is restored afterwards because the manager is shared.
 */
package android.ngctsxjt.jbfctseasy

import android.os.Looper
import app.account.data.AppConfigManager
import app.ads.config.AdItem
import app.api.model.ApiResponse
import app.config.model.AppConfig
import app.deeplink.pool.DeeplinkManager
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeeplinkPoolTest {

    @Suppress("UNCHECKED_CAST")
    private fun pooled(): List<String> {
        val field = DeeplinkManager::class.java.getDeclaredField("pendingItems").apply { isAccessible = true }
        val items = field.get(null) as java.util.LinkedList<AdItem>
        return synchronized(items) { items.map { it.dpId } }
    }

    @Test
    fun configuredDeepLinkJoinsThePoolAfterItsWait() {
        // Creates the manager first, so it is already observing the config when the new value
        // arrives.
        DeeplinkManager.getPool()
        val cfg = Gson().fromJson("""{"dCfg":{"items":[{"dpId":"dl-1"},{"dpId":"dl-2"}]}}""", AppConfig::class.java)
        val manager = AppConfigManager.read()
        val before = manager.config.value
        try {
            // the config arrives: the pool is rebuilt from its deep-link items, each kept once its wait is short
            manager.config.value = ApiResponse(code = 200, data = cfg)
            shadowOf(Looper.getMainLooper()).idle()
            // The pool is filled off the main thread, so the test polls up to 250 times at 20 ms
            // until both items are present.
            repeat(250) { if (pooled().size < 2) Thread.sleep(20) }
            assertEquals(listOf("dl-1", "dl-2"), pooled())
        } finally {
            manager.config.value = before
        }
    }
}
