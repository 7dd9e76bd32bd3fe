/*
 * Shows a dialog pinned to the top of the screen that hides its close layout, runs a four-tick
 * countdown through CountdownTextLambda, dispatches an event on opening, and loads an ad into
 * layoutContainer. When the ad callback reports a value whose ordinal is 3, a further event is
 * dispatched. Tapping the gif view or the close layout dispatches its own event, sets result -2
 * and dismisses. The countdown is disposed in onDestroyView, and onStart sets the window gravity
 * each time the dialog starts.
 */
package app.countdown.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.show.AdShower
import app.bootstrap.EventDispatcher
import app.countdown.databinding.TopDialogBinding
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TopDialogFragment : BindingDialogFragment<TopDialogBinding>() {
    private var disposables: CompositeDisposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Of the two click targets set up below, only the gif view is visible at first.
        binding.layoutClose.visibility = View.GONE

        if (disposables == null) disposables = CompositeDisposable()

        // Same tick sequence as the reward dialog: 0 through 3 one second apart, then completion.
        disposables?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CountdownTextLambda(this@TopDialogFragment, 4L))
        )

        EventDispatcher.dispatchEvent(
            StringDecoder.decode(byteArrayOf(), 89),
            mapOf(StringDecoder.decode(byteArrayOf(), 83) to StringDecoder.decode(byteArrayOf(), 78))
        )

        AdShower.showAd(StringDecoder.decode(byteArrayOf(), 42), binding.layoutContainer, this) {
            // Matches on ordinal position, so reordering the callback type's constants changes
            // which state triggers this event.
            if (it.ordinal == 3) {
                EventDispatcher.dispatchEvent(
                    ByteStringDecoder.decode(byteArrayOf(), 250),
                    mapOf(ByteStringDecoder.decode(byteArrayOf(), 96) to StringDecoder.decode(byteArrayOf(), 101))
                )
            }
        }

        binding.ivCountdownGif.setOnClickListener {
            EventDispatcher.dispatchEvent(
                StringDecoder.decode(byteArrayOf(), 72),
                mapOf(ByteStringDecoder.decode(byteArrayOf(), 30) to ByteStringDecoder.decode(byteArrayOf(), 110))
            )

            // Uses the same -2 as the close path, so a caller cannot tell from the result which
            // view was tapped.
            setResult(-2)

            dismissAllowingStateLoss()
        }

        binding.layoutClose.setOnClickListener {
            EventDispatcher.dispatchEvent(
                StringDecoder.decode(byteArrayOf(), 122),
                mapOf(ByteStringDecoder.decode(byteArrayOf(), 222) to StringDecoder.decode(byteArrayOf(), 74))
            )

            setResult(-2)

            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing ends the countdown with the view, and nulling lets a later onActivityCreated
        // create a fresh container.
        disposables?.dispose()
        disposables = null
    }


    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog and its window exist; if either is null the assignment
        // is skipped.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TopDialogBinding =
        TopDialogBinding.inflate(inflater, container, false)

    override fun onViewDestroyed() {
    }

    /**
     * Declares no members; instances come from the constructor.
     */
    companion object Factory
}
