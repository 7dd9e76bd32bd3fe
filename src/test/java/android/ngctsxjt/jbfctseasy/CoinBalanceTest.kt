package android.ngctsxjt.jbfctseasy

import android.os.Looper
import decimal.settings.MeterPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoinBalanceTest {

    @Test
    fun coinsAddUpAndAreCapped() {
        val meter = MeterPresenter.ensureModel()
        shadowOf(Looper.getMainLooper()).idle()
        val before = meter.getProgress()
        assertTrue(before > 0f) // the default balance (8.88) or what a previous test left

        meter.addProgress(1f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(minOf(before + 1f, 90f), meter.getProgress(), 0.001f)

        meter.addProgress(1000f)
        assertEquals(90f, meter.getProgress(), 0.001f) // capped at the limit
        assertTrue(meter.computeStep() == 0f) // nothing left to award once the cap is reached
    }
}
