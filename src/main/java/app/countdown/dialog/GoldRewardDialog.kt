/*
 * Shows a top-anchored dialog announcing a gold reward, loads an ad into its container and runs a
 * short countdown. newInstance puts the amount into the arguments, and onActivityCreated reads it
 * back, formats it, wires the buttons, starts the ad and subscribes a per-second tick handler.
 * That subscription lives in a CompositeDisposable, which onDestroyView disposes and clears.
 */
package app.countdown.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import android.ngctsxjt.jbfctseasy.R
import app.bootstrap.EventDispatcher
import app.ad.show.AdShower
import app.countdown.databinding.PromptDialogBinding
import app.countdown.model.RewardModel
import app.countdown.dialog.ResendCountdownLambda as GoldCountdownTick
import app.splash.anim.LottieParams
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * 金币奖励弹窗 Fragment。
 */
class GoldRewardDialog : BindingDialogFragment<PromptDialogBinding>() {

    companion object {
        /**
         * Runs once when the class is loaded, and both decoded results are discarded.
         */
        init {
            support.strings.StringDecoder.decode(byteArrayOf(), 25)
            o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 9)
        }

        /**
         * 创建弹窗实例。
         *
         * @param goldAmount 奖励金币数量
         */
        fun newInstance(goldAmount: Float): GoldRewardDialog {
            val args = Bundle().apply {
                putFloat(support.strings.StringDecoder.decode(byteArrayOf(), 102), goldAmount)
            }
            return GoldRewardDialog().apply { arguments = args }
        }
    }

    private var _countdownDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable? = null
    private val rewardModel by lazy { RewardModel() }
    val lazyHolder = lazy { LottieParams() }

    /**
     * 金币数量。
     */
    var goldAmount: Float = 0f

    /**
     * 设置 Window 属性。
     */
    override fun onStart() {
        super.onStart()
        // Set after super.onStart(), once the dialog window exists; a null dialog or window leaves
        // the position unchanged.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    /**
     * 建立 View 后开始倒数计时。
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.log(support.strings.StringDecoder.decode(byteArrayOf(), 105))
        (binding as PromptDialogBinding).goldView.setTag(R.id.qvm, this)
        // Falls back to 0f when the arguments are null or hold no float under this key.
        goldAmount = arguments?.getFloat(o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 73), 0f) ?: 0f
        val g = "+${goldAmount}元"
        val text = SpannableString(g)
        // The span runs from the first match of the decoded text to g.length. For example, with
        // 1.5 the text "+1.5元" has length 5, so the span always ends after 元.
        val index = text.indexOf(o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 194))
        val length = g.length
        // The true flag makes 20 a size in density-independent pixels.
        text.setSpan(AbsoluteSizeSpan(20, true), index, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (binding as PromptDialogBinding).amountText.text = text
        (binding as PromptDialogBinding).closeButton.setOnClickListener(CountdownDismissClickListener(this))
        (binding as PromptDialogBinding).actionButton.setOnClickListener(DismissClickListener(this))
        (binding as PromptDialogBinding).actionButton.addOnLayoutChangeListener(ButtonLayoutChangeListener(this))
        // 加载广告
        AdShower.showAd(
            support.strings.StringDecoder.decode(byteArrayOf(), 253),
            (binding as PromptDialogBinding).adContainer,
            this,
            callback = AdStatusHandler(this)
        )
        (binding as PromptDialogBinding).goldView.setGoldNum(goldAmount)
        // 倒数计时
        if (_countdownDisposable == null) {
            // Created only when absent. onDestroyView resets it to null so that a recreated view
            // gets a fresh container, because a disposed one would dispose any new subscription at
            // once.
            _countdownDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
        }
        // interval(0, 1, SECONDS) emits 0 at once and then one value per second, and take(4) keeps
        // 0 to 3, so the countdown ends about 3 seconds in. Ticks are observed on the main thread
        // so the handler can touch views.
        val countdownSeconds = 4L
        _countdownDisposable?.add(
            io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(countdownSeconds)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeBy(
                onNext = GoldCountdownTick(this, countdownSeconds)
            )
        )
    }

    /**
     * 取消倒数计时。
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so the handler never runs against a destroyed view.
        _countdownDisposable?.dispose()
        _countdownDisposable = null
    }

    /**
     * 创建 DataBinding 实例。
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PromptDialogBinding {
        return PromptDialogBinding.inflate(inflater, container, false)
    }

    override fun initData() {}
}
