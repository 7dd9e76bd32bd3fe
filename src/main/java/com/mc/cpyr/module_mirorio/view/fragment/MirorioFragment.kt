/*
 * Runs a scratch-game screen that shares one ScratchViewModel with its host activity, binds it to
 * the layout, and turns the view model's LiveData into marquee messages, an award popup and three
 * reward-ad dialogs. When the Lottie animation ends, animationListener takes one play off the
 * counter, either applies the award or queues the award dialog, and uploads the serialized
 * session. setupObservers must run after the binding exists, because every step reads binding, and
 * it ends by calling playIntroAnimation once scratchAnimation has been set. The intro animates
 * switchBinding from the previously stored progress to the current one and starts a shared
 * MediaPlayer.
 */
package com.mc.cpyr.module_mirorio.view.fragment

import android.animation.Animator
import android.content.Intent
import android.media.MediaPlayer
import android.scratch.game.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import animation.tween.AnimationState
import support.live.Emitter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.lib.ad.loader.AdObservable
import com.base.lib.ad.loader.AdRequest
import app.base.di.AppComponentHolder
import app.base.log.LogFactory as Logger
import com.base.lib.core.net.api.HomeTracker
import app.anim.util.playZoomAnim
import com.mc.cpyr.lib_common.base.BaseBindingFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.base.MessageEvent
import app.sync3.NetworkUpdateScheduler as AppContextHolder
import app.countdown.dialog.CountdownDialogFragment
import app.countdown.dialog.GoldRewardDialog as ExtraRewardDialog
import app.countdown.dialog.RewardAdManager as LogFactory
import app.countdown.dialog.RewardDialogFragment as MeterPresenter
import com.mc.cpyr.lib_common.popup.CommonDialogFragment3
import decimal.settings.MeterPresenter as ProgressFormatter
import app.splash.anim.FlyAnimHelper as AdShower
import app.splash.anim.DateUtils as DayChecker
import app.splash.anim.LottieParams
import app.splash.anim.MediaPlayerHolder as SoundPlayer
import app.splash.anim.SourceManager
import animation.tween.AnimatorSetTween
import animation.tween.ObjectAnimatorController as LifecycleAnimatorTween
import animation.tween.LifecycleAnimator as ObjectAnimatorController
import animation.tween.ObjectAnimatorTween
import animation.tween.ValueAnimatorTween
import app.marquee.MarqueeStartTask
import app.award.viewmodel.AwardViewModel
import app.award.viewmodel.ErrorConsumer
import app.award.viewmodel.ModelConsumer
import com.game.app.home.viewmodel.ScratchViewModel
import com.game.app.scratch.databinding.ScratchersFragmentBinding
import com.game.app.scratch.ui.callback.AdResultConsumer
import com.game.app.scratch.ui.callback.AwardPopupCallback
import com.game.app.scratch.ui.callback.BonusDialogCallback
import com.game.app.scratch.ui.callback.ButtonLayoutListener
import com.game.app.scratch.ui.callback.ExtraRewardCallback
import com.game.app.scratch.ui.callback.ObserverAdapter
import com.game.app.scratch.ui.callback.RewardDialogCallback
import app.mirorio.animation.ScratchAnimationListener
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import app.util.text.codec.bytes.ByteStringDecoder
import com.support.common.core.DataWrapper
import app.bootstrap.EventDispatcher as EventReporter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import o000OO0O.oOOoOOOo.oOo00OoO_2

// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/mirorio/pages/home")
class MirorioFragment : BaseBindingFragment<ScratchersFragmentBinding>() {

    /**
     * The view model is scoped to the activity, so other fragments in the same activity get this
     * instance. requireActivity throws IllegalStateException if the value is first read before the
     * fragment is attached.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(ScratchViewModel::class.java)
    }
    /**
     * Created on first access through dialogPresenter. It is used only by the bonus, extra-reward
     * and reward observers to show ad-gated dialogs.
     */
    val presenterLazy = lazy { LogFactory(this) }

    val stateDelegate by lazy { LottieParams() }

    /**
     * Holds the end value of the last intro animation, so the next call starts where the previous
     * one stopped. It starts at 0f, so the first run animates from zero.
     */
    var lastProgress: Float = 0f
    /**
     * Stays null until setupObservers assigns a tween; until then the safe call in
     * playIntroAnimation skips the animation.
     */
    var scratchAnimation: ObjectAnimatorController? = null
    /**
     * Written only by the toggle switch listener in setupObservers.
     */
    var soundEnabled: Boolean = false

    val animationListener =
        object : Animator.AnimatorListener {
            // The back button stays disabled while the Lottie animation plays, which blocks a
            // second play from starting mid-run.
            override fun onAnimationStart(animation: Animator) {
                this@MirorioFragment.binding.includedBinding.backButton.isEnabled =
                    false
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.includedBinding.backButton.isEnabled = true
                val vm = scratchViewModel
                // The counter is decremented before the test, so it drops even when this branch
                // fails. A counter of 1 becomes 0 and the play proceeds; a counter of 0 becomes -1
                // and only an error message is posted.
                if (--vm.counter < 0) {
                    vm.errorMessage.setValue(MessageEvent(oOo00OoO_2.oOOooOo0(byteArrayOf(), 236)))
                } else {
                    // pageLines rises before the modulo test: starting from 0, the ends that bring
                    // it to 4, 8 and 12 take the dialog branch.
                    vm.pageLines++
                    vm.isLoading.setValue(true)
                    // Both casts throw if the awardType value is null, is not a DataWrapper, or
                    // wraps something other than a GameAwardType.
                    val type = (vm.repository.awardType.value as DataWrapper<*>).data as GameAwardType
                    // Every fourth play shows the award dialog instead of applying the award directly
                    if (vm.pageLines % 4 == 0) {
                        vm.awardDialog.setValue(type)
                    } else {
                        vm.applyAward(type)
                    }
                    // The session is given the new counter before it is serialized, so the upload
                    // carries the decremented count.
                    vm.session.sessionLazy = vm.counter
                    vm.lines.setValue(oOo00OoO_2.oOOooOo0(byteArrayOf(), 237) + vm.counter + "")
                    val url = ByteStringDecoder.decode(byteArrayOf(), 193)
                    val s = vm.session
                    // When the session's stored value falls on a different day from now, the code
                    // logs and calls touch() before serialization, so the body reflects the
                    // touched session.
                    if (DayChecker.isDifferentDay(s.lines)) {
                        Logger.tag(oOo00OoO_2.oOOooOo0(byteArrayOf(), 217)).d(
                            ByteStringDecoder.decode(byteArrayOf(), 108) +
                                AwardViewModel::class.java.simpleName +
                                oOo00OoO_2.oOOooOo0(byteArrayOf(), 182),
                        )
                        Logger.tag(oOo00OoO_2.oOOooOo0(byteArrayOf(), 217)).d(
                            oOo00OoO_2.oOOooOo0(byteArrayOf(), 187) + s.lines +
                                ByteStringDecoder.decode(byteArrayOf(), 211) + System.currentTimeMillis() +
                                oOo00OoO_2.oOOooOo0(byteArrayOf(), 155),
                        )
                        s.touch()
                    }
                    val body = AppComponentHolder.baseAppComponent.gson().toJson(s)
                    // The upload runs on the IO scheduler and its result is handled on the main
                    // thread. Failures go to an ErrorConsumer built around vm.award, and the
                    // subscription is handed to sendRequest.
                    vm.sendRequest(
                        HomeTracker.builder()
                            .upload(url, body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ModelConsumer, ErrorConsumer(vm.award)),
                    )
                }
                // Resetting progress to 0 makes the next play start from the first frame.
                binding.includedBinding.lottie.cancelAnimation()
                binding.includedBinding.lottie.progress = 0f
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        }

    val scratchViewModel: ScratchViewModel
        get() = viewModelLazy.value

    val dialogPresenter: LogFactory
        get() = presenterLazy.value

    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * Makes switchBinding visible first, so the view used by the fly animation is shown. It
         * then starts the animation over animContainer and the toolbar root, with a
         * ScratchAnimationListener for this fragment.
         */
        @JvmStatic
        fun revealResult(fragment: MirorioFragment) {
            val scratcher = fragment.binding.includedBinding.switchBinding
            if (scratcher.visibility != View.VISIBLE) {
                fragment.binding.includedBinding.switchBinding.visibility =
                    View.VISIBLE
            }

            AdShower.startFlyAnimation(
                fragment.binding.animContainer,
                fragment.binding.includedBinding.switchBinding,
                fragment.binding.toolbar.root,
                4,
                ScratchAnimationListener(fragment),
            )
        }
    }

    /**
     * attachToParent is false; the base class decides where the inflated root goes.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScratchersFragmentBinding {
        return ScratchersFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Hands the shared activity-scoped view model to the base class.
     */
    override fun getViewModel(): BaseViewModel = scratchViewModel

    /**
     * Every observer here uses the fragment itself as LifecycleOwner, not its view lifecycle, so
     * they stay registered until the fragment is destroyed.
     */
    override fun setupObservers() {
        EventReporter.report(oOo00OoO_2.oOOooOo0(byteArrayOf(), 158))

        binding.includedBinding.bind(scratchViewModel)

        scratchViewModel.marqueeMessages.observe(
            this,
            object : Observer<ArrayList<*>> {
                // An empty list leaves the marquee unchanged. The start task is posted to the view
                // so it runs after the messages are set and the view has been laid out.
                override fun onChanged(list: ArrayList<*>) {
                    val mv = binding.includedBinding.marqueeView
                    val inAnim = mv.inAnimationRes
                    val outAnim = mv.outAnimationRes
                    if (list.isNotEmpty()) {
                        mv.setMessages(list)
                        mv.post(MarqueeStartTask(mv, inAnim, outAnim))
                    }
                }
            },
        )

        scratchViewModel.isLoading.observe(
            this,
            Observer<Boolean> { },
        )

        scratchViewModel.awardDialog.observe(
            this,
            object : Observer<GameAwardType> {
                // Each awardDialog emission shows a popup through childFragmentManager.
                // AwardPopupCallback receives the award type.
                override fun onChanged(type: GameAwardType) {
                    CommonDialogFragment3.show(
                        oOo00OoO_2.oOOooOo0(byteArrayOf(), 107),
                        childFragmentManager,
                        AwardPopupCallback(this@MirorioFragment, type),
                    )
                }
            },
        )

        scratchViewModel.bonusValue.observe(
            this,
            object : Observer<Float> {
                // Each new bonus value opens a CountdownDialogFragment behind a reward ad. Unlike
                // the award popup, the ad dialogs go through parentFragmentManager.
                override fun onChanged(value: Float) {
                    dialogPresenter.loadRewardAd(
                        CountdownDialogFragment.newInstance(5),
                        parentFragmentManager,
                        ByteStringDecoder.decode(byteArrayOf(), 94),
                        BonusDialogCallback(this@MirorioFragment, value),
                    )
                }
            },
        )

        scratchViewModel.extraReward.observe(
            this,
            object : Observer<Float> {
                // The emitted value is passed both to the dialog factory and, for the bonus case
                // above, to the callback; here only the dialog gets it.
                override fun onChanged(value: Float) {
                    dialogPresenter.loadRewardAd(
                        ExtraRewardDialog.newInstance(value),
                        parentFragmentManager,
                        ByteStringDecoder.decode(byteArrayOf(), 141),
                        ExtraRewardCallback(this@MirorioFragment),
                    )
                }
            },
        )

        scratchViewModel.rewardValue.observe(
            this,
            object : Observer<Float> {
                override fun onChanged(value: Float) {
                    dialogPresenter.loadRewardAd(
                        MeterPresenter.newInstance(value),
                        parentFragmentManager,
                        ByteStringDecoder.decode(byteArrayOf(), 36),
                        RewardDialogCallback(this@MirorioFragment),
                    )
                }
            },
        )

        binding.includedBinding.toggleSwitch.setOnCheckedChangeListener(
            object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    soundEnabled = isChecked
                }
            },
        )

        // The when maps ordinals 0 to 3 to the four tween classes, and any other ordinal throws.
        // Each tween gets onAnimatedValue, which subscribes an ObserverAdapter to its emitted
        // states with this fragment as owner.
        val type = AnimType.VALUE
        val onAnimatedValue =
            object : (Emitter<AnimationState>) -> Unit {
                override fun invoke(data: Emitter<AnimationState>) {
                    data.observe(this@MirorioFragment, ObserverAdapter(this@MirorioFragment))
                }
            }
        val anim =
            when (type.ordinal) {
                0 -> ValueAnimatorTween(this, onAnimatedValue)
                1 -> AnimatorSetTween(this, onAnimatedValue)
                2 -> ObjectAnimatorTween(this, onAnimatedValue)
                3 -> LifecycleAnimatorTween(this, onAnimatedValue)
                else -> throw NoWhenBranchMatchedException()
            }
        scratchAnimation = anim

        // Attaching this listener is what ties a finished Lottie run to the counter, award and
        // upload logic above.
        binding.includedBinding.lottie.addAnimatorListener(animationListener)

        // throttleFirst accepts a tap and then ignores further taps for one second. Taps at 0.0 s,
        // 0.4 s and 1.2 s let only the first and third through.
        binding.includedBinding.backButton
            .clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(
                onNext = {
                    if (!AppContextHolder.enabled) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.ad_not_ready),
                            Toast.LENGTH_SHORT,
                        ).show()
                    } else {
                        // When AppContextHolder.enabled is true, an ad is requested and its
                        // results are delivered on the main thread to AdResultConsumer; otherwise
                        // only a toast is shown.
                        AdObservable(
                            AdRequest(
                                ByteStringDecoder.decode(byteArrayOf(), 175),
                                oOo00OoO_2.oOOooOo0(byteArrayOf(), 106),
                            ),
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(onNext = AdResultConsumer(this))
                    }
                },
            )

        binding.toolbar.setToolbarListener(
            object : CommonHeaderToolbar.ToolbarListener {
                // The back action finishes the activity and then sends a local broadcast through
                // the application context, which outlives the finishing activity. The wallet
                // action only finishes.
                override fun onBackClick() {
                    requireActivity().finish()
                    LocalBroadcastManager.getInstance(AppComponentHolder.baseAppComponent.context())
                        .sendBroadcast(Intent(oOo00OoO_2.oOOooOo0(byteArrayOf(), 185)))
                }

                override fun onWalletClick() {
                    requireActivity().finish()
                }
            },
        )

        // The layout listener and zoom animation are attached after the click stream.
        // playIntroAnimation comes last, so scratchAnimation is already set when it runs.
        binding.includedBinding.backButton
            .addOnLayoutChangeListener(ButtonLayoutListener(this))
        binding.includedBinding.backButton.playZoomAnim(this)
        playIntroAnimation()
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so SourceManager reports SCRATCH whenever this screen returns to
        // the foreground.
        SourceManager.model = Model.SCRATCH
    }

    /**
     * If lastProgress is 0.3 and getProgress returns 0.5, switchBinding animates from 0.3 to 0.5
     * over 1000 ms and lastProgress becomes 0.5. Calling it again with an unchanged progress
     * animates from 0.5 to 0.5.
     */
    fun playIntroAnimation() {
        val prev = lastProgress
        lastProgress = ProgressFormatter.instance().getProgress()
        scratchAnimation?.animate(
            binding.includedBinding.switchBinding,
            1000L,
            prev,
            lastProgress,
        )
        val context = requireContext()
        // The player is created once with the application context and kept in SoundPlayer, so
        // later calls reuse it and start it again.
        if (SoundPlayer.player == null) {
            SoundPlayer.player = MediaPlayer.create(context.applicationContext, R.raw.scratch_sound)
        }
        SoundPlayer.player?.start()
    }
}
