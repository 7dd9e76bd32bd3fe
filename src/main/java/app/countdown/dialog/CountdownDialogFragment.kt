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
import app.ui.main.countdown.databinding.CountdownDialogBinding
import app.util.text.codec.bytes.ByteStringDecoder
import app.util.text.join.TextJoiner
import java.util.concurrent.TimeUnit
import support.strings.StringDecoder

class CountdownDialogFragment : BindingDialogFragment() {


    private var countdownSeconds = 5

    private var presenter: o0OO0oO.oo0oOo0.oo0oOo0.ooO0Oooo.oo0oOo0? = null

    companion object {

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
    ): ViewDataBinding {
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
        countdownSeconds =
            arguments?.getInt(StringDecoder.decode(byteArrayOf(), 60), 5) ?: 5

        this.presenter = this.presenter ?: o0OO0oO.oo0oOo0.oo0oOo0.ooO0Oooo.oo0oOo0()
        this.presenter?.apply {
            // Ticks once per second, four times
            val countdownObservable = o0OO0oO.oo0oOo0.oo0oOo0.ooO00oo.ooO0OO0o_2.o000000(0L, 1L, TimeUnit.SECONDS)
                .o00O(4L)
                .o0OO0oO(o0OO0oO.oo0oOo0.oo0oOo0.oo0OooOo.oo0oOo0.ooO0Oooo_3)
                .ooO0OO0o(o0OO0oO.oo0oOo0.oo0oOo0.oo0oOo0.ooO0Oooo.ooO00oo.oo0oOo0())

            this.ooO00oo(
                o0OO0oO.oo0oOo0.oo0oOo0.o00oooo.oo0oOo0.o0Oo0oo(
                    countdownObservable,
                    null,
                    null,
                    VisibilityUpdater(
                        this@CountdownDialogFragment,
                        4L
                    ),
                    3
                )
            )
        }

        (binding as CountdownDialogBinding).adButton.setOnClickListener(AdButtonClickListener(this))
        (binding as CountdownDialogBinding).closeButton.setOnClickListener(DialogDismissClickListener(this))

        var countdownText = StringDecoder.decode(byteArrayOf(), 31) + countdownSeconds + ""
        if (!AppBootstrap.isAgreed()) {
            countdownText = TextJoiner.appendDecoded(byteArrayOf(), 171, StringBuilder(), countdownText)
        }

        val spannableString = SpannableString(countdownText)
        // Enlarges the character right after the marker
        val index = spannableString.indexOf(StringDecoder.decode(byteArrayOf(), 59))
        spannableString.setSpan(AbsoluteSizeSpan(54, true), index + 1, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (binding as CountdownDialogBinding).countdownText.text = spannableString
    }

    override fun onDestroyView() {
        super.onDestroyView()

        this.presenter?.ooO0Oooo()
        this.presenter = null
    }
}
