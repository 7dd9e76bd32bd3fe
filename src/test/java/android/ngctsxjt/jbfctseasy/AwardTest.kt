package android.ngctsxjt.jbfctseasy

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.lib_common.dialog.vest.AwardDialog
import decimal.settings.MeterPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwardTest {

    // The award dialog fills in its amount, then stops at its hidden colour (Color.parseColor("")).
    @Test
    fun awardDialogShowsItsAmountUpToTheHiddenColourAndClosesWithItsResult() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val meter = MeterPresenter.ensureModel()
        shadowOf(Looper.getMainLooper()).idle()
        meter.progressLiveData.value = 0f // the dialog shows only while the meter is under its cap

        val dialog = AwardDialog()
        dialog.arguments = Bundle().apply { putFloat("", 1.5f) } // the argument key is hidden: ""
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "award").subscribe { results.add(it) }
        val error = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()

        assertTrue(error?.stackTrace.orEmpty().any { it.methodName == "parseColor" })
        assertEquals(View.VISIBLE, dialog.binding.tipsLabel.visibility)
        assertEquals("1.5", dialog.binding.tipsLabel.text.toString())

        // its close button was wired before the stop: it hands back -3 and dismisses
        dialog.binding.closeLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-3), results)
    }
}
