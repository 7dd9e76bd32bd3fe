/*
 * Shows the reward dialogs on a plain FragmentActivity and follows each one to its result. The
 * shared coin meter controls whether they appear: a full meter keeps RedPacketDialog from showing,
 * so the other tests first set it to zero. The countdowns run on RxJava's computation scheduler,
 * which is swapped for a TestScheduler so the tests move time by hand, and io work runs on
 * trampoline. The @After hook clears those hooks. Each result is collected from showForResult.
 */
package android.ngctsxjt.jbfctseasy

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.countdown.dialog.GoldRewardFragment
import app.countdown.dialog.TopDialogFragment
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import decimal.settings.MeterPresenter
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Tests write to this meter without restoring it, so every test that needs room sets it back
     * to zero first.
     */
    private val meter = MeterPresenter.ensureModel()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // the reward dialogs show only while the coin meter is under its cap
    private fun makeRoomOnTheMeter() {
        // Runs pending main-thread work first, so earlier posted meter updates cannot overwrite
        // the zero set next.
        idle()
        meter.progressLiveData.value = 0f
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun rewardDialogsStayHiddenOnceTheMeterIsFull() {
        idle()
        // Adding 1000 to whatever the meter holds fills it, so the dialog must refuse to show.
        meter.addProgress(1000f)
        RedPacketDialog().show(activity.supportFragmentManager, "full")
        idle()
        // The dialog never remains in the fragment manager under its tag.
        assertNull(activity.supportFragmentManager.findFragmentByTag("full"))
    }

    @Test
    fun redPacketOpensAndHandsBackItsResult() {
        makeRoomOnTheMeter()
        val dialog = RedPacketDialog()
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "red").subscribe { results.add(it) }
        idle()
        assertTrue(dialog.binding.root.isAttachedToWindow)

        dialog.binding.openButton.performClick()
        idle()
        assertEquals(listOf(Activity.RESULT_OK), results)
        // The open button hands back RESULT_OK and removes the dialog from the fragment manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag("red"))
    }

    @Test
    fun topDialogCountsDownThenShowsItsOverlayAndCloses() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        makeRoomOnTheMeter()
        val dialog = TopDialogFragment()
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "top").subscribe { results.add(it) }
        idle()
        clock.triggerActions() // the first tick comes at once
        idle()
        assertEquals("3", dialog.binding.textView.text.toString())
        assertEquals(View.GONE, dialog.binding.overlayView.visibility)

        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        // Once the three seconds pass, the countdown text is cleared and the overlay takes its
        // place.
        assertEquals("", dialog.binding.textView.text.toString())
        assertEquals(View.VISIBLE, dialog.binding.overlayView.visibility)

        dialog.binding.ivCountdownGif.performClick()
        idle()
        assertEquals(listOf(-2), results)
    }

    @Test
    fun goldRewardAddsItsCoinsCountsDownAndCloses() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        makeRoomOnTheMeter()
        val dialog = GoldRewardFragment.newInstance(1.5f)
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "gold").subscribe { results.add(it) }
        idle()
        clock.triggerActions() // the first tick comes at once
        idle()
        assertEquals("+1.5元", dialog.binding.txGold.text.toString())
        // The meter started at zero, so it now holds exactly the dialog's 1.5 coins.
        assertEquals(1.5f, meter.getProgress(), 0.001f)
        assertEquals("3", dialog.binding.countdownText.text.toString())

        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        assertTrue(dialog.binding.countdownText.isEnabled)

        dialog.binding.btnNext.performClick()
        idle()
        // BUTTON_NEGATIVE is -2, the same value the top dialog returns on close.
        assertEquals(listOf(DialogInterface.BUTTON_NEGATIVE), results)
    }
}
