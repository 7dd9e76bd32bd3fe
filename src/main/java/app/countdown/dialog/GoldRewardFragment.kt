/*
 * Shows a reward dialog with a gold amount taken from its arguments, hooks its next and double
 * buttons to prompt-dismiss listeners, and runs a four-tick, one-second countdown handed to
 * GoldCountdownObserver on the main thread. newInstance puts the amount into a fresh arguments
 * bundle, and onActivityCreated reads a float from the arguments. The countdown subscription is
 * held in disposables and disposed in onDestroyView.
 */
package app.countdown.dialog

import android.ngctsxjt.jbfctseasy.R
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.bootstrap.EventDispatcher
import app.countdown.databinding.RewardBinding
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GoldRewardFragment : BindingDialogFragment<RewardBinding>() {
    private var disposables: CompositeDisposable? = null
    private var goldNum = 0f

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.ivCountdownGif.setTag(R.id.qvm, this)

        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 5))

        // Falls back to 0 when there are no arguments or the key is absent.
        goldNum = arguments?.getFloat(ByteStringDecoder.decode(byteArrayOf(), 167), 0f) ?: 0f
        // The text is "+" followed by the float's string form and 元, so 1.5f gives "+1.5元".
        val ss = SpannableString("+${goldNum}元")
        // Sets a 20dp size from the first match of the decoded substring to the end of the text;
        // the substring must occur, because indexOf returns -1 otherwise and setSpan rejects a
        // negative start.
        ss.setSpan(AbsoluteSizeSpan(20, true), ss.indexOf(StringDecoder.decode(byteArrayOf(), 133)), ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.txGold.text = ss

        binding.btnNext.setOnClickListener(PromptDismissClickListener(this))
        binding.btnDouble.setOnClickListener(SecondPromptDismissClickListener(this))
        binding.ivCountdownGif.setGoldNum(this.goldNum)

        // Creates the container only when none is held, so a repeated call reuses it.
        if (disposables == null) disposables = CompositeDisposable()

        // interval(0, 1s).take(4) emits 0, 1, 2, 3 (the first at once, the last after three
        // seconds) and then completes; each tick is observed on the main thread.
        disposables?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = GoldCountdownObserver(this@GoldRewardFragment, 4L))
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RewardBinding =
        RewardBinding.inflate(inflater, container, false)

    override fun onViewDestroyed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any pending ticks so the observer does not run after the view is gone; nulling the
        // field lets the next onActivityCreated build a new container, since a disposed one
        // disposes whatever is added to it.
        disposables?.dispose()
        disposables = null
    }

    companion object Factory {
        /**
         * Builds the fragment with the gold amount stored under its arguments key.
         */
        fun newInstance(gold: Float) =
            GoldRewardFragment().apply {
                arguments = Bundle().apply {
                    putFloat(ByteStringDecoder.decode(byteArrayOf(), 90), gold)
                }
            }
    }
}
