/*
 * Checks ProductViewModel's daily reset: a level whose timestamp is from an earlier time is
 * replaced by the default level, while one from today keeps its values. refresh saves the level to
 * MMKV as JSON, which is read back with Gson as RefreshConfig. ResultConsumer feeds a stored
 * level's JSON in, and stepData shows the outcome once the main looper idles.
 */
package android.ngctsxjt.jbfctseasy

import android.os.Looper
import app.ui.product.viewmodel.ProductViewModel
import app.ui.product.viewmodel.ResultConsumer
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StepRangesTest {

    @Test
    fun levelOfAnotherDayIsResetToTheDefaultRanges() {
        val vm = ProductViewModel()
        vm.levelData.value = vm.createDefaultLevel().apply { retryCount = 3; refreshItems.clear() }
        vm.refresh() // the level is from another day (time 0): the default level (3 ranges) is saved
        shadowOf(Looper.getMainLooper()).idle()
        val saved = Gson().fromJson(MMKV.defaultMMKV().decodeString("", null), lottery.ad.ui.config.RefreshConfig::class.java)
        assertEquals(listOf(5, 10, 15), saved.refreshItems.map { it.end })

        // a stored level from yesterday is replaced by the default one, with 30 steps
        val yesterday = vm.createDefaultLevel().apply { retryCount = 7; timestamp = System.currentTimeMillis() - 86_400_000L }
        ResultConsumer(vm).accept(Gson().toJson(yesterday))
        shadowOf(Looper.getMainLooper()).idle()
        // The reset level gives 30 steps and a retryCount of 0. Today's level below shows that
        // stepData follows the kept retryCount of 7.
        assertEquals(30, vm.stepData.value)
        assertEquals(0, vm.levelData.value!!.retryCount)

        // today's level is kept
        val today = vm.createDefaultLevel().apply { retryCount = 7; timestamp = System.currentTimeMillis() }
        ResultConsumer(vm).accept(Gson().toJson(today))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, vm.stepData.value)
    }
}
