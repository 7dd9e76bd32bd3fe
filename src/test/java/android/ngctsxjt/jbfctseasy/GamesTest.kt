package android.ngctsxjt.jbfctseasy

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.ui.binding4.ScrollHeaderBinding
import app.ui.binding4.SwitchItemBinding
import androidx.fragment.app.FragmentActivity
import app.bootstrap.AppBootstrap
import app.countdown.dialog.RewardDialogFragment
import app.sync3.NetworkUpdateScheduler
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.popup.CommonDialogFragment3
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.support.common.core.DataWrapper
import com.mc.cpyr.module_lottery.databinding.FragmentLotteryBinding
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.tool.kit.common.WeightRandom
import app.countdown.dialog.GoldRewardDialog
import android.widget.TextView
import decimal.settings.MeterPresenter
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GamesTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Lottie loads on its executor; the animations named by hidden (empty) strings would fail and throw on
    // the main looper, so loads are held back and the card's own placeholder animation is set here.
    private val lottieExecutor = LottieTask.EXECUTOR.also { LottieTask.EXECUTOR = Executor { } }
    private val clock = TestScheduler()
    private var balance = 0f

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        balance = MeterPresenter.ensureModel().getProgress()
        // the reward dialogs add coins only while the meter is under its cap
        MeterPresenter.ensureModel().progressLiveData.value = 0f
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        LottieTask.EXECUTOR = lottieExecutor
        MeterPresenter.ensureModel().progressLiveData.value = balance
        stopConsentWork()
    }

    private lateinit var host: ActivityController<FragmentActivity>

    private fun openScratchPage(): Pair<FragmentActivity, MirorioFragment> {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = host.get()
        val fragment = MirorioFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val card = LottieCompositionFactory.fromRawResSync(activity, R.raw.scratch_anim).value
        fragment.binding.includedBinding.lottie.setComposition(card!!)
        // the scratch button watches an ad first: it needs the ad switch on and (for the direct ad) consent
        NetworkUpdateScheduler.scheduleUpdate(1)
        startWorkManager() // the consent starts the scenes, whose TA work needs it
        AppBootstrap.agree()
        return activity to fragment
    }

    private fun scratch(fragment: MirorioFragment) {
        fragment.binding.includedBinding.backButton.performClick()
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
    }

    // A card: the ad closes, the card is scratched, one card fewer is left and its gold opens the reward dialog.
    @Test
    fun scratchingACardUsesOneUpAndAwardsItsGold() {
        val (activity, fragment) = openScratchPage()
        val vm = fragment.scratchViewModel
        vm.repository.awardType.value = DataWrapper(GameAwardType.GOLD)
        val before = vm.counter

        scratch(fragment)

        assertEquals(before - 1, vm.counter)
        assertEquals(1, vm.pageLines)
        assertEquals("${before - 1}", fragment.binding.includedBinding.linesText.text.toString())
        assertEquals(vm.counter, vm.session.sessionLazy)
        assertTrue(fragment.binding.includedBinding.backButton.isEnabled)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RewardDialogFragment>().single()
        assertEquals(vm.rewardValue.value!!, dialog.maxCash, 0.0001f)
    }

    // Every fourth card asks first; taking the prize awards it. With no cards left the page only says so.
    @Test
    fun everyFourthCardAsksAndNoCardsLeftStops() {
        val (activity, fragment) = openScratchPage()
        val vm = fragment.scratchViewModel
        vm.repository.awardType.value = DataWrapper(GameAwardType.GOLD)
        vm.pageLines = 3

        scratch(fragment)

        val popup = fragment.childFragmentManager.fragments.filterIsInstance<CommonDialogFragment3>().single()
        assertTrue(activity.supportFragmentManager.fragments.none { it is RewardDialogFragment })
        (popup.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNotNull(activity.supportFragmentManager.fragments.filterIsInstance<RewardDialogFragment>().single())

        vm.counter = 0
        scratch(fragment)
        assertEquals(-1, vm.counter)
        assertNotNull(vm.errorMessage.value)
        assertEquals(4, vm.pageLines)
    }

    // The prize question outlives a turn of the screen. The page is made anew from its saved state (stopping the
    // old one would fail at a hidden service name) and its model asks again: one pop-up stands, and taking the prize awards it.
    @Test
    fun thePrizeQuestionStillAwardsAfterTheScreenTurns() {
        val (_, fragment) = openScratchPage()
        fragment.scratchViewModel.repository.awardType.value = DataWrapper(GameAwardType.GOLD)
        fragment.scratchViewModel.pageLines = 3
        scratch(fragment)
        val saved = Bundle()
        host.saveInstanceState(saved)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup(saved).get()
        idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MirorioFragment>().single()
        page.scratchViewModel.awardDialog.value = GameAwardType.GOLD
        idle()
        val popup = page.childFragmentManager.fragments.filterIsInstance<CommonDialogFragment3>().single()
        (popup.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNotNull(activity.supportFragmentManager.fragments.filterIsInstance<RewardDialogFragment>().single())
    }

    // A spin: one spin fewer (shown and kept), the first prize task counts it, and the dial's sector awards.
    // With no spins left the page only says so.
    @Test
    fun spinningUsesASpinCountsTowardsAPrizeAndTheDialAwards() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LotteryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        NetworkUpdateScheduler.scheduleUpdate(1)
        val vm = fragment.viewModel
        val content = (fragment.binding as FragmentLotteryBinding).content
        val left = vm.remainCount.value!!
        val firstTask = vm.lotteryInfo.value!!.tasks[0].progress

        content.spinButton.performClick()
        // the draw is random: the dial is sent to the small-prize sector while it turns
        vm.lotteryResult.value = WeightRandom.Item(20..50).also { it.weight = 60 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(left - 1, vm.remainCount.value)
        assertEquals(left - 1, vm.lotteryInfo.value!!.leftCount)
        assertEquals(firstTask + 1, vm.lotteryInfo.value!!.tasks[0].progress)
        assertTrue(content.residueView.findViewById<TextView>(R.id.rkk).text.endsWith("${left - 1}"))
        assertTrue(app.storage.MmkvStore.getInstance().mmkv.decodeString("lottery_info", null)!!.contains("\"leftCount\":${left - 1}"))
        assertNotNull(activity.supportFragmentManager.fragments.filterIsInstance<GoldRewardDialog>().single())

        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        vm.remainCount.value = 0
        content.spinButton.performClick()
        idle()
        assertEquals(0, vm.remainCount.value)
        assertNotNull(vm.messageEvent.value)
    }

    @Test
    fun theScrollHeaderLayoutBindsItsIncludedSwitchItem() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<ScrollHeaderBinding>(LayoutInflater.from(activity), R.layout.ksf, null, false)
        assertTrue(binding.includedBinding is SwitchItemBinding)
        binding.executePendingBindings()
        assertEquals(false, binding.hasPendingBindings())
    }
}
