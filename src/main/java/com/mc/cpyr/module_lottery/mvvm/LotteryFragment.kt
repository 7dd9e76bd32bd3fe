/*
 * Runs a prize wheel. A throttled tap on the spin button uses up one remaining spin, draws a
 * weighted result and posts it to the activity-scoped view model. The lotteryResult observer
 * stores the draw and turns the dial, and the rotation animator's Ended state opens a reward
 * dialog chosen by the drawn weight. Dialog callbacks fly coins to the title bar, play the
 * coin-progress effect or tap the spin button again when auto mode is on. Animators, the last
 * draw, the dial's resting angle and the shown task list live in fields shared by these callbacks,
 * and setupViews must run before any tap so the animators exist.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import animation.tween.AnimationState
import support.live.Emitter
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import app.base.di.baseAppComponent
import app.base.log.LogFactory as LoggerFactory
import com.base.lib.core.net.api.ApiClient
import com.jakewharton.rxbinding4.view.clicks
import app.ad.show.AdShower as AdLoader
import com.mc.cpyr.lib_common.base.BaseFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.base.MessageEvent
import decimal.settings.MeterPresenter as CoinManager
import app.sync3.NetworkUpdateScheduler as AppConfig
import app.countdown.dialog.GoldRewardFragment as BigRewardDialog
import app.countdown.dialog.RewardAdManager as DialogHelper
import app.countdown.dialog.RewardDialogFragment as DoubleRewardDialog
import app.countdown.dialog.CountdownDialogFragment as MultipleRewardDialog
import app.countdown.dialog.GoldRewardDialog as SmallRewardDialog
import app.storage.MmkvStore
import com.mc.cpyr.lib_common.utils.CoinFlyAnimator
import com.mc.cpyr.lib_common.utils.Model
import app.splash.anim.SourceManager as ModelTracker
import app.splash.anim.MediaPlayerHolder as SoundPlayer
import animation.tween.ValueAnimatorTween as AlphaAnimator
import com.mc.cpyr.lib_common.utils.anim.AnimType
import animation.tween.LifecycleAnimator as BaseAnimator
import animation.tween.ObjectAnimatorTween as RotationAnimator
import animation.tween.AnimatorSetTween as ScaleAnimator
import animation.tween.ObjectAnimatorController as TranslationAnimator
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.databinding.FragmentLotteryBinding
import com.mc.cpyr.module_lottery.mvvm.adapter.prize.PrizeAdapter
import com.mc.cpyr.module_lottery.mvvm.bean.LotteryInfo
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import app.bootstrap.EventDispatcher as EventReporter
import com.tool.kit.common.WeightRandom
import app.splash.anim.ToastUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import o000OO0O.oOOoOOOo.oOo00OoO_2

// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/lottery/dial")
class LotteryFragment : BaseFragment() {

    /**
     * Stateless singleton attached to the title bar; each click sends a local broadcast whose
     * action string is decoded at run time.
     */
    object LaunchClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            LocalBroadcastManager.getInstance(baseAppComponent.context())
                .sendBroadcast(Intent(support.strings.StringDecoder.decode(byteArrayOf(), 107)))
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0

        // The page's private steps in the static form the result callbacks call
        fun showPanelAnimated(fragment: LotteryFragment) = fragment.showPanelAnimated()
        fun playSpinEffect(fragment: LotteryFragment) = fragment.playSpinEffect()
        fun isAutoLottery(fragment: LotteryFragment) = fragment.isAutoLottery()
    }

    private var pendingSpins = 0

    /**
     * Coin progress reached by the previous effect; playSpinEffect animates from here to the
     * current progress, so each run starts where the last one stopped.
     */
    private var lastValue = 0f

    /**
     * Both animators are built in setupViews and cleared in onDestroyView; after that, calls made
     * through ?. do nothing.
     */
    private var valueAnimator: BaseAnimator? = null
    private var rotationAnimator: BaseAnimator? = null
    private var prizeAdapter: PrizeAdapter? = null

    /**
     * Resting angle of the dial after the last spin, kept below 360 so the next animation starts
     * from where the dial visibly sits.
     */
    private var rotationAngle: Float = 0f
    /**
     * Tasks behind the prize grid; replaced on each lotteryInfo and taskList emission and indexed
     * by the item click handler.
     */
    private var prizeList: List<LotteryInfo.RewardTask> = ArrayList()
    /**
     * Latest draw, read when the rotation ends to pick the dialog and the amount.
     */
    private var lotteryResult: WeightRandom.Item<IntRange>? = null

    /**
     * A getter, so the logger is looked up again on each access.
     */
    private val logger
        get() = LoggerFactory.getLogger(LotteryFragment::class.java.simpleName)

    val dialogHelper by lazy {
        DialogHelper(this)
    }

    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that activity
     * and outlives this view; NewInstanceFactory needs a no-argument constructor.
     */
    val viewModel: LotteryViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LotteryViewModel::class.java)
    }

    /**
     * Inflated without attaching; every later use casts binding back to FragmentLotteryBinding.
     */
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return FragmentLotteryBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    // Turns the dial to the sector of the given prize weight
    private fun rotateToResult(weight: Int, view: View) {
        // Each target is four full turns plus a sector offset: 1755 = 1440 + 315, 1620 = 1440 +
        // 180 and 1710 = 1440 + 270, and the offset is stored as the next start. Any other weight
        // starts no animation, so no Ended state and no dialog follows.
        when (weight) {
            15 -> {
                logger.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 175))
                animateRotation(view, rotationAngle, 1755.0f)
                rotationAngle = 315.0f
            }
            25 -> {
                logger.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 19))
                animateRotation(view, rotationAngle, 1620.0f)
                rotationAngle = 180.0f
            }
            60 -> {
                logger.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 249))
                animateRotation(view, rotationAngle, 1710.0f)
                rotationAngle = 270.0f
            }
        }
    }

    /**
     * Shows the coin image, flies it inside the root layout toward the title-bar coin icon, and
     * hides it again when the flight finishes.
     */
    private fun showPanelAnimated() {
        if ((binding as FragmentLotteryBinding).coinImage.visibility != View.VISIBLE) {
            (binding as FragmentLotteryBinding).coinImage.visibility = View.VISIBLE
        }
        CoinFlyAnimator.start(
            (binding as FragmentLotteryBinding).rootLayout,
            (binding as FragmentLotteryBinding).coinImage,
            (binding as FragmentLotteryBinding).titleBar.coinLayout.coinIcon,
            4
        ) {
            (binding as FragmentLotteryBinding).coinImage.visibility = View.GONE
        }
    }

    /**
     * Reads the auto-spin switch state kept on lotteryInfo, so lotteryInfo must already hold a
     * value when this is called.
     */
    private fun isAutoLottery(): Boolean {
        return viewModel.lotteryInfo.value?.autoLottery!!
    }

    /**
     * Weight 60 shows the small reward dialog and 25 the big one, both through loadRewardAd with a
     * coin flight afterwards. Weight 15 goes to spinToPosition, passing multiple (default 5) and
     * the amount as its second argument. A null or other weight shows nothing.
     */
    private fun showRewardDialog(weight: Int?, amount: Float, multiple: Int = 5) {
        when (weight) {
            60 -> {
                dialogHelper.loadRewardAd(
                    SmallRewardDialog.newInstance(amount),
                    parentFragmentManager,
                    support.strings.StringDecoder.decode(byteArrayOf(), 179)
                ) {
                    showPanelAnimated()
                }
            }
            15 -> spinToPosition(multiple, amount)
            25 -> {
                dialogHelper.loadRewardAd(
                    BigRewardDialog.newInstance(amount),
                    parentFragmentManager,
                    oOo00OoO_2.oOOooOo0(byteArrayOf(), 204)
                ) {
                    showPanelAnimated()
                }
            }
        }
    }

    /**
     * Reports an event, then hands the view model to the layout's data-binding variable.
     */
    override fun bindViewModel() {
        EventReporter.report(support.strings.StringDecoder.decode(byteArrayOf(), 185))
        (binding as FragmentLotteryBinding).setViewModel(viewModel)
    }

    /**
     * The config response is only logged, and an error is only printed.
     */
    override fun setupViews() {
        viewModel.logger.log(support.strings.StringDecoder.decode(byteArrayOf(), 191))
        viewModel.addDisposable(
            ApiClient.instance.service()
                .getConfig(oOo00OoO_2.oOOooOo0(byteArrayOf(), 179))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewModel.logger.log(it.toString()) }, { it.printStackTrace() })
        )
        // Loads an ad into the content's ad container; the completion block is empty.
        AdLoader.showAd(
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 163),
            (binding as FragmentLotteryBinding).content.adContainer,
            this
        ) {
        }

        // Animators are picked by the ordinal of their animation type
        val rotationType = AnimType.ROTATION
        // Observes the animator's states with this fragment as lifecycle owner. On Ended, the
        // amount is a random integer from the drawn range: for weight 25 the range 150..200 could
        // give 173f. With no draw, the weight is null and the amount 0f, so showRewardDialog shows
        // nothing.
        val rotationCallback: (Emitter<AnimationState>) -> Unit = { data ->
            data.observe(this) {
                if (it is AnimationState.Ended) showRewardDialog(lotteryResult?.weight, lotteryResult?.item?.random()?.toFloat() ?: 0f)
            }
        }
        // The ordinal depends on the declaration order of AnimType, so reordering that enum
        // changes which animator class is built here.
        rotationAnimator = when (rotationType.ordinal) {
            0 -> AlphaAnimator(this, rotationCallback)
            1 -> ScaleAnimator(this, rotationCallback)
            2 -> RotationAnimator(this, rotationCallback)
            3 -> TranslationAnimator(this, rotationCallback)
            else -> throw NoWhenBranchMatchedException()
        }

        val valueType = AnimType.VALUE
        // Value animation states are observed but ignored; nothing follows the coin progress
        // effect.
        val valueCallback: (Emitter<AnimationState>) -> Unit = { data ->
            data.observe(this) {
            }
        }
        valueAnimator = when (valueType.ordinal) {
            0 -> AlphaAnimator(this, valueCallback)
            1 -> ScaleAnimator(this, valueCallback)
            2 -> RotationAnimator(this, valueCallback)
            3 -> TranslationAnimator(this, valueCallback)
            else -> throw NoWhenBranchMatchedException()
        }

        (binding as FragmentLotteryBinding).titleBar.setOnClickListener(LaunchClickListener)

        // Each emission rebuilds the adapter and a horizontal grid with three rows. A grid item
        // click flies coins only for a task already marked reached.
        viewModel.lotteryInfo.observe(this) { info ->
            (binding as FragmentLotteryBinding).content.residueView.setAutoNum(info.leftCount)
            (binding as FragmentLotteryBinding).content.residueView.setAutoLottery(info.autoLottery)
            prizeList = info.tasks
            prizeAdapter = PrizeAdapter(prizeList)
            val manager = GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
            (binding as FragmentLotteryBinding).content.prizeRecycler.layoutManager = manager
            (binding as FragmentLotteryBinding).content.prizeRecycler.adapter = prizeAdapter
            prizeAdapter?.setOnItemClickListener { _, _, position ->
                if (prizeList[position].reached) {
                    showPanelAnimated()
                }
            }
        }
        viewModel.remainCount.observe(this) { count ->
            (binding as FragmentLotteryBinding).content.residueView.setAutoNum(count)
        }
        // prizeList is swapped for the click handler's lookups, and the adapter is told to redraw
        // every item.
        viewModel.taskList.observe(this) { list ->
            prizeList = list
            prizeAdapter?.notifyDataSetChanged()
        }
        // The result is stored before the dial turns, so the Ended callback reads this draw rather
        // than an older one.
        viewModel.lotteryResult.observe(this) { result ->
            logger.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 125) + result.weight)
            lotteryResult = result
            rotateToResult(result.weight, (binding as FragmentLotteryBinding).content.turntable)
        }
        (binding as FragmentLotteryBinding).content.residueView.setSwitchListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.lotteryInfo.value?.autoLottery = isChecked
            // The switch edits the current info in place, then asks the view model to save it.
            viewModel.saveInfo()
        })

        (binding as FragmentLotteryBinding).content.spinButton.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!AppConfig.enabled) {
                    val context = requireContext()
                    val string = getString(R.string.lottery_unavailable)
                    ToastUtils.showToast(string)
                } else {
                    // The guide view is hidden on the first spin and stays hidden afterwards.
                    if ((binding as FragmentLotteryBinding).content.guideView.visibility == View.VISIBLE) {
                        (binding as FragmentLotteryBinding).content.guideView.visibility = View.GONE
                    }
                    val vm = viewModel
                    // A missing remaining count counts as 30, so the first tap gives 29. A count
                    // below zero means none were left: -1 is written to storage and a message
                    // event is posted, and no draw happens.
                    val count = (vm.remainCount.value ?: 30) - 1
                    if (count < 0) {
                        MmkvStore.getInstance().mmkv.encode(oOo00OoO_2.oOOooOo0(byteArrayOf(), 219), count)
                        vm.messageEvent.value = MessageEvent(oOo00OoO_2.oOOooOo0(byteArrayOf(), 0))
                    } else {
                        EventReporter.report(oOo00OoO_2.oOOooOo0(byteArrayOf(), 235))
                        vm.remainCount.value = count
                        // Weighted prize draw: the weight decides the dial sector
                        val random = WeightRandom<IntRange>()
                        // The weights 60, 15 and 25 are also the values rotateToResult and
                        // showRewardDialog branch on, so changing one means changing those
                        // branches too.
                        random.add(WeightRandom.Item(20..50), 60)
                        random.add(WeightRandom.Item(60..70), 15)
                        random.add(WeightRandom.Item(150..200), 25)
                        // setValue on the main thread notifies the lotteryResult observer at once,
                        // so the dial starts turning before the task progress below is updated.
                        vm.lotteryResult.value = random.next()
                        val info = vm.lotteryInfo.value
                        if (info != null) {
                            info.leftCount = count
                            // Spins used so far; for example, with 30 total and 29 left, usedCount
                            // is 1.
                            val usedCount = info.totalCount - count
                            val builder = StringBuilder()
                            oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.oooooO0O(byteArrayOf(), 226, builder, usedCount)
                            vm.logger.log(builder.append(oOo00OoO_2.oOOooOo0(byteArrayOf(), 75)).toString())
                            // Spins 1 to 5 advance the first task, reached at progress 5. Spins 6
                            // to 15 advance the second, reached at 10. Spins 16 to 30 advance the
                            // third, capped at 30 and marked reached when it hits 15. Later spins
                            // change no task, and at least three tasks must exist.
                            if (usedCount < 6) {
                                val task = info.tasks[0]
                                if (++task.progress == 5) {
                                    task.reached = true
                                }
                                vm.taskList.value = info.tasks
                            } else if (usedCount < 16) {
                                val task = info.tasks[1]
                                if (++task.progress == 10) {
                                    task.reached = true
                                }
                                vm.taskList.value = info.tasks
                            } else if (usedCount < 31) {
                                val task = info.tasks[2]
                                if (info.tasks[2].progress < 30) {
                                    info.tasks[2].progress++
                                }
                                if (task.progress == 15) {
                                    task.reached = true
                                }
                                vm.taskList.value = info.tasks
                            }
                        }
                        // The value passed may be null when no info was loaded.
                        vm.updateInfo(vm.lotteryInfo.value)
                    }
                }
            })

        // Every coin-progress emission replays the coin animation and the sound.
        CoinManager.instance().progressLiveData.observe(this) {
            playSpinEffect()
        }
    }

    /**
     * The floats are the start and end angles of a two-second rotation.
     */
    private fun animateRotation(v: View, vararg floats: Float) {
        rotationAnimator?.animate(v, 2000L, *floats)
    }

    /**
     * Shows the multiple dialog with the multiplier. A result of -1 leads to the double reward
     * dialog for the amount and then a coin flight. Any other result plays the coin effect and, in
     * auto mode, taps the spin button in code, which still goes through the one-second throttle.
     */
    private fun spinToPosition(randomPosition: Int, currentArrowDegree: Float) {
        dialogHelper.loadRewardAd(
            MultipleRewardDialog.newInstance(randomPosition),
            parentFragmentManager,
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 72)
        ) { result: Int ->
            if (result == -1) {
                dialogHelper.loadRewardAd(
                    DoubleRewardDialog.newInstance(currentArrowDegree),
                    parentFragmentManager,
                    oOo00OoO_2.oOOooOo0(byteArrayOf(), 79)
                ) {
                    showPanelAnimated()
                }
            } else {
                if (isAutoLottery()) {
                    (binding as FragmentLotteryBinding).content.spinButton.performClick()
                }
                playSpinEffect()
            }
        }
    }

    /**
     * Animates the coin image from the previous progress to the current one over one second. The
     * shared sound player is created on first use and restarted on every call.
     */
    private fun playSpinEffect() {
        val oldValue = lastValue
        val newValue = CoinManager.instance().getProgress()
        lastValue = newValue
        valueAnimator?.animate((binding as FragmentLotteryBinding).coinImage, 1000L, oldValue, newValue)
        val context = requireContext()
        if (SoundPlayer.player == null) {
            SoundPlayer.player = MediaPlayer.create(context.applicationContext, R.raw.lottery_sound)
        }
        SoundPlayer.player?.start()
    }

    override fun onResume() {
        super.onResume()
        // Marks the lottery as the current model each time the page resumes.
        ModelTracker.model = Model.LOTTERY
    }

    /**
     * Clearing the animators makes later calls no-ops, and releasing the shared player and
     * clearing it lets the next playSpinEffect create a fresh one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        valueAnimator = null
        rotationAnimator = null
        SoundPlayer.player?.release()
        SoundPlayer.player = null
    }

}
