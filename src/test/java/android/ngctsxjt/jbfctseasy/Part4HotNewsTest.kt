package android.ngctsxjt.jbfctseasy

import android.os.Looper
import app.core.common.module.fragment.ProviderRegistry
import app.cpu.ads.CpuAdLoader
import app.file.util.PrefsStore
import app.media.model.TaggedValue
import app.payload.parcel.AuthConfig
import app.payload.parcel.MediaPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class Part4HotNewsTest {

    private fun loadHotNews(): TaggedValue<List<MediaPayload>>? {
        // Hidden keys are all "", so a value of another type stored by an earlier test would collide.
        PrefsStore.prefs.edit().remove("").commit()
        val result = CoroutineScope(Dispatchers.Unconfined).async { CpuAdLoader.instance.loadHotNews() }
        shadowOf(Looper.getMainLooper()).idle()
        result.getCompletionExceptionOrNull()?.let { throw it }
        return result.getCompleted()
    }

    @Test
    fun hotNewsOfTheConfiguredFeedAreMappedToItems() {
        val config = AuthConfig("hot")
        config.url = "feed"
        ProviderRegistry.instance.results.value = TaggedValue(0, null, config)

        val result = loadHotNews()
        assertNotNull(result)
        assertEquals(0, result!!.code)
        val items = result.value!!
        assertEquals(10, items.size)
        assertEquals("Item 1-1", items[0].label)
        assertEquals(CpuAdLoader.slotConfig, items[0].owner)
        assertNotNull(items[0].tracker)
    }

    @Test
    fun hotNewsFailWithoutAConfiguredFeed() {
        ProviderRegistry.instance.results.value = null
        val result = loadHotNews()
        assertEquals(1, result!!.code)
        assertEquals(null, result.value)
    }
}
