/*
 * Builds an AwardViewModel and checks that its marquee lines are ready at once while its config
 * arrives later, then that applying a gold award sets the small award value.
 */
package android.ngctsxjt.jbfctseasy

import android.os.Looper
import app.award.viewmodel.AwardViewModel
import com.mc.cpyr.lib_common.dialog.GameAwardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwardConfigTest {

    @Test
    fun awardConfigLoadsAndWinnerLinesAreMade() {
        val vm = AwardViewModel()
        assertEquals(26, vm.pageLines.value!!.size) // the winner marquee's lines
        // isLoading stays null until the config has been read, so the loop polls for up to five
        // seconds and idles the main looper on each turn so that posted updates are delivered.
        val deadline = System.currentTimeMillis() + 5_000
        while (vm.isLoading.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(true, vm.isLoading.value) // stored config or the default one: enabled
        assertTrue(vm.pageSize > 0)

        vm.applyAward(GameAwardType.GOLD)
        assertNotNull(vm.awardSmall.value) // the prize is the coin meter's next step
    }
}
