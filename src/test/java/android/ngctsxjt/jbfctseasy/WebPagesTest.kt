package android.ngctsxjt.jbfctseasy

import app.lifecycle3.KeyValueStore
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import com.tz.gg.pipe.us.DoIProvider2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @Test
    fun scrollCallbackRouteStoresThatThePageWasScrolled() {
        // the flag's key is hidden: it is the empty key of the app's key-value store (a singleton)
        val store = KeyValueStore::class.java.getDeclaredField("store")
            .apply { isAccessible = true }.get(KeyValueStore.instance) as MMKV
        store.encode("", false)
        val provider = ARouter.getInstance().build("/web/scroll/callback").navigation() as DoIProvider2
        provider.handle("")
        assertFalse(store.decodeBool("", false))
        provider.handle("https://example.org/article")
        assertTrue(store.decodeBool("", false))
    }
}
