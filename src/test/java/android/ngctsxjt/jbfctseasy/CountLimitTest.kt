package android.ngctsxjt.jbfctseasy

import app.base.log.LogFactory
import app.deeplink.pool.ConfigProvider
import app.deeplink.pool.CountLimitRecorder
import app.shared.core.api.store.model.access.CountStoreHolder
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountLimitTest {

    /** The program's repository kind under the test's own keys (the program's keys are hidden, so empty). */
    private class Keys : CountLimitRecorder.SimpleCountRepository() {
        override fun getDailyKey() = "p9.daily"
        override fun getCountKey() = "p9.count"
        override fun getTimeKey() = "p9.time"
        override fun getDisplayKey() = "p9.display"
    }

    @Test
    fun dailyCapHoldsTheSceneBackUntilAnotherDay() = runBlocking {
        val recorder = CountLimitRecorder(ConfigProvider(), Keys(), LogFactory.get("p9"))
        // no config is loaded: the cap is 50 a day
        CountStoreHolder.writeInt("p9.daily", 50)
        assertTrue(recorder.isDailyShowCountAllow())
        recorder.incDailyShowCount(false)
        assertFalse(recorder.isDailyShowCountAllow())
        assertEquals(51, CountStoreHolder.readInt("p9.daily", -1))
        // a resume shows nothing new: the day's count stays
        recorder.incDailyShowCount(true)
        assertEquals(51, CountStoreHolder.readInt("p9.daily", -1))
        // a count last written on an earlier day is allowed again and reset
        MMKV.defaultMMKV().encode("p9.daily@time", 86_400_000L)
        assertTrue(recorder.isDailyShowCountAllow())
        repeat(250) { if (CountStoreHolder.readInt("p9.daily", -1) != 0) Thread.sleep(20) }
        assertEquals(0, CountStoreHolder.readInt("p9.daily", -1))
    }
}
