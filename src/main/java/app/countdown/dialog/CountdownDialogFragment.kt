/*
 * Runs a countdown dialog: newInstance stores the seconds in the arguments, and onActivityCreated
 * reads them back, starts a four-tick timer, wires the ad and close buttons and builds the
 * countdown text with one enlarged character. The timer subscription lives in a
 * CompositeDisposable that onDestroyView disposes and clears.
 */
package app.countdown.dialog

import android.countdown.app.R
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.bootstrap.EventDispatcher
import app.bootstrap.AppBootstrap
import app.countdown.databinding.CountdownDialogBinding
import app.util.text.codec.bytes.ByteStringDecoder
import app.codec.builder.helper.ByteDecoderHelper as TextJoiner
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import support.strings.StringDecoder

class CountdownDialogFragment : BindingDialogFragment<CountdownDialogBinding>() {


    private var countdownSeconds = 5

    private var presenter: io.reactivex.rxjava3.disposables.CompositeDisposable? = null

    companion object {

        /**
         * The seconds go into the arguments bundle, so they survive the fragment being recreated.
         */
        fun newInstance(countdownSeconds: Int): CountdownDialogFragment {
            val dialogFragment = CountdownDialogFragment()

            val bundle = Bundle()
            bundle.putInt(ByteStringDecoder.decode(byteArrayOf(), 191), countdownSeconds)
            dialogFragment.arguments = bundle

            return dialogFragment
        }
    }

    override fun createBinding(
        factoryIn: LayoutInflater,
        parent: ViewGroup?
    ): CountdownDialogBinding {
        return DataBindingUtil.inflate<CountdownDialogBinding>(
            factoryIn,
            R.layout.dialog_countdown,
            parent,
            false,
            null
        )
    }

    override fun onViewDestroyed() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 5))

        val arguments = arguments
        // Falls back to 5 when there are no arguments or the key is absent.
        countdownSeconds =
            arguments?.getInt(StringDecoder.decode(byteArrayOf(), 60), 5) ?: 5

        // An existing composite is reused. Because onDestroyView nulls it, each new view gets a
        // fresh one.
        this.presenter = this.presenter ?: io.reactivex.rxjava3.disposables.CompositeDisposable()
        // The ticks emit 0, 1, 2 and 3 at 0 s, 1 s, 2 s and 3 s, timed on the io scheduler and
        // delivered on the main thread.
        this.presenter?.apply {
            // Ticks once per second, four times
            val countdownObservable = io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

            // VisibilityUpdater is built with the count 4 and receives each tick value. Adding the
            // subscription to the composite lets onDestroyView stop it.
            this.add(
                countdownObservable.subscribeBy(
                    onNext = VisibilityUpdater(
                        this@CountdownDialogFragment,
                        4L
                    )
                )
            )
        }

        (binding as CountdownDialogBinding).adButton.setOnClickListener(AdButtonClickListener(this))
        (binding as CountdownDialogBinding).closeButton.setOnClickListener(DialogDismissClickListener(this))

        // With countdownSeconds at 5, this is the decoded prefix followed by "5".
        var countdownText = StringDecoder.decode(byteArrayOf(), 31) + countdownSeconds + ""
        if (!AppBootstrap.isAgreed()) {
            countdownText = TextJoiner.decodeInto(byteArrayOf(), 171, StringBuilder(), countdownText)
        }

        val spannableString = SpannableString(countdownText)
        // Enlarges the character right after the marker
        val index = spannableString.indexOf(StringDecoder.decode(byteArrayOf(), 59))
        // indexOf gives -1 when the marker is missing, and the span then covers the first
        // character. The size 54 is in dip because the second argument is true.
        spannableString.setSpan(AbsoluteSizeSpan(54, true), index + 1, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (binding as CountdownDialogBinding).countdownText.text = spannableString
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Disposing stops any pending ticks. Nulling matters because a disposed composite would at
        // once dispose anything added to it later.
        this.presenter?.dispose()
        this.presenter = null
    }
}
