package android.ngctsxjt.jbfctseasy

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.bootstrap.AppBootstrap
import app.countdown.dialog.CountdownDialogFragment
import app.countdown.dialog.GoldRewardDialog
import app.countdown.dialog.RewardDialogFragment
import app.sync3.NetworkUpdateScheduler
import app.ui.phrase.RewardFragment
import app.ui.progress.dialog.ProgressFragment
import com.mc.cpyr.lib_common.dialog.GameAwardType
import org.robolectric.shadows.ShadowToast
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import core.settings.FontSettings
import decimal.settings.MeterPresenter
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import com.airbnb.lottie.LottieTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CountdownLevelTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // the reward dialogs show only while the coin meter is under its cap
    private var balance: Float? = null

    private fun makeRoomOnTheMeter() {
        idle()
        balance = MeterPresenter.ensureModel().getProgress()
        MeterPresenter.ensureModel().progressLiveData.value = 0f
    }

    // The reward and gold dialogs put a coin animation over their button once laid out; its name is
    // hidden (""), and a failed load throws on the main looper. The load is held back here.
    private val lottieExecutor = LottieTask.EXECUTOR.also { LottieTask.EXECUTOR = Executor { } }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        LottieTask.EXECUTOR = lottieExecutor
        // the meter is shared by the whole run: give back the balance found
        balance?.let { MeterPresenter.ensureModel().progressLiveData.value = it }
        stopConsentWork()
    }

    // The enlarged digit sits after a hidden (empty) marker, so the text needs two characters:
    // with 5 seconds, as the scratch page asks, setSpan runs past the end.
    @Test
    fun countdownRevealsItsCloseButtonAndTheAdButtonRewards() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        makeRoomOnTheMeter()
        val dialog = CountdownDialogFragment.newInstance(10)
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "countdown").subscribe { results.add(it) }
        idle()
        clock.triggerActions()
        idle()
        assertEquals("10", dialog.binding.countdownText.text.toString())
        assertEquals(View.GONE, dialog.binding.closeButton.visibility)
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        assertEquals(View.VISIBLE, dialog.binding.closeButton.visibility)

        // with consent given the full-screen ad rewards at once: the dialog closes with -1
        startWorkManager() // the consent starts the scenes, whose TA work needs it
        AppBootstrap.agree()
        dialog.binding.adButton.performClick()
        idle()
        assertFalse(dialog.binding.imageView.isEnabled)
        assertEquals(listOf(-1), results)
    }

    @Test
    fun countdownCloseButtonHandsBackNegative() {
        makeRoomOnTheMeter()
        val dialog = CountdownDialogFragment.newInstance(10)
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "close").subscribe { results.add(it) }
        idle()
        dialog.binding.closeButton.performClick()
        idle()
        assertEquals(listOf(DialogInterface.BUTTON_NEGATIVE), results)
    }

    @Test
    fun rewardDialogAddsCoinsTimesMultiplierAndItsAdClosesIt() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        makeRoomOnTheMeter()
        val meter = MeterPresenter.ensureModel()
        val dialog = RewardDialogFragment.newInstance(2f)
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "reward").subscribe { results.add(it) }
        idle()
        clock.triggerActions()
        idle()
        assertTrue(dialog.multiplier >= 1)
        // the multiplied coins go to the meter; the gold view adds the base amount as it counts up
        assertEquals(2f * dialog.multiplier + 2f, meter.getProgress(), 0.001f)
        assertEquals("${dialog.multiplier}", dialog.binding.rewardText.text.toString())
        assertEquals("3", dialog.binding.countdownText.text.toString())
        assertEquals(View.GONE, dialog.binding.closeView.visibility)
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        assertEquals(View.VISIBLE, dialog.binding.closeView.visibility)

        // with consent given the full-screen ad rewards and closes at once: the dialog goes with -2
        startWorkManager() // the consent starts the scenes, whose TA work needs it
        AppBootstrap.agree()
        dialog.binding.actionButton.performClick()
        idle()
        assertEquals(listOf(-2), results)
    }

    @Test
    fun goldDialogShowsItsAmountCountsDownAndItsButtonCloses() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        makeRoomOnTheMeter()
        val dialog = GoldRewardDialog.newInstance(1.5f)
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "gold").subscribe { results.add(it) }
        idle()
        clock.triggerActions()
        idle()
        assertEquals("+1.5元", dialog.binding.amountText.text.toString())
        assertEquals("3", dialog.binding.textView.text.toString())
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        assertTrue(dialog.binding.textView.isEnabled)

        dialog.binding.actionButton.performClick()
        idle()
        assertEquals(listOf(-2), results)
    }

    // The money task reads its amounts, then stops at its hidden title colour (Color.parseColor("")).
    @Test
    fun moneyTaskDialogStopsAtItsHiddenColour() {
        makeRoomOnTheMeter()
        val dialog = MoneyTaskDialog()
        dialog.arguments = Bundle().apply { putFloat("", 3f) } // both amount keys are hidden: ""
        dialog.show(activity.supportFragmentManager, "money")
        val error = runCatching { idle() }.exceptionOrNull()
        assertTrue(error?.stackTrace.orEmpty().any { it.methodName == "parseColor" })
        assertEquals(3f, dialog.currentMoney, 0f)
        assertEquals(3f, dialog.maxMoney, 0f)
    }

    // The phrase game's gold reward opens the reward dialog once rewards are on (the main screen
    // schedules its network update); before that it only shows a notice.
    @Test
    fun phraseGoldRewardOpensTheRewardDialogOnceRewardsAreOn() {
        makeRoomOnTheMeter()
        val values = mutableListOf<Float>()
        val reward = RewardFragment()
        reward.awardListener = object : RewardFragment.RewardCallback {
            override fun onValueChanged(value: Float) { values.add(value) }
            override fun onAwardGranted(value: Float, count: Int, gameAwardType: GameAwardType) {}
        }
        NetworkUpdateScheduler.scheduleUpdate(0L)
        val toasts = ShadowToast.shownToastCount()
        reward.showAwardDialog(2f, activity)
        idle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())

        NetworkUpdateScheduler.scheduleUpdate(2L)
        try {
            reward.showAwardDialog(2f, activity)
            idle()
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RewardDialogFragment>().single()
            dialog.binding.closeView.performClick()
            idle()
        } finally {
            NetworkUpdateScheduler.scheduleUpdate(0L)
        }
        assertEquals(listOf(2f), values)
    }

    @Test
    fun levelPageSavesTheFontLevelTheFeedUses() {
        val page = ProgressFragment()
        page.show(activity.supportFragmentManager, "level")
        idle()
        assertEquals(FontSettings.current().level(), page.binding.seekBar.progress)

        page.binding.seekBar.progress = 2
        assertEquals(true, page.binding.option2.isSelected)
        assertEquals(2, FontSettings.current().level())

        page.binding.seekBar.progress = 1
        page.binding.confirmButton.performClick()
        idle()
        assertEquals(1, FontSettings.current().level())
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("level"))
    }
}
