package android.ngctsxjt.jbfctseasy

import android.os.Looper
import app.storage.MmkvStore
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
    fun coinsAddUpAreCappedAndPersisted() {
        val meter = MeterPresenter.ensureModel()
        shadowOf(Looper.getMainLooper()).idle()
        val before = meter.getProgress()
        assertTrue(before > 0f) // the default balance (8.88) or what a previous test left

        meter.addProgress(1f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(minOf(before + 1f, 90f), meter.getProgress(), 0.001f)
        // the record was saved: its listener sets the saved flag (hidden keys are all "", so the flag
        // lands on the record's key)
        assertTrue(MmkvStore.getInstance().kv.decodeBool("", false)) // the store the listener writes to

        meter.addProgress(1000f)
        assertEquals(90f, meter.getProgress(), 0.001f) // capped at the limit
        assertTrue(meter.computeStep() == 0f) // nothing left to award once the cap is reached
    }
}
