/*
 * Binds a click handler to one view of the content layout. On click it logs an event, records the
 * click on the view model, then shows an alert dialog. The dialog's positive button finishes the
 * fragment's activity through FinishActivityListener, and its negative button does nothing.
 */
package app.feedback.ui

import android.view.View
import app.base.log.LogFactory
import app.common.text.LookupStrings
import app.ui.dialog.view.WeatherViewModel
import com.qq.e.R
import support.strings.StringDecoder
import core.ui.dialog.GoldPresenter
import runtime.text.TextCharsets

class FeedbackDialogBinder(val fragment: SplashFragment) : WeatherViewModel.ViewBinder {
    override fun bind(contentView: View, viewModel: WeatherViewModel) {
        contentView.findViewById<View>(android.ngctsxjt.jbfctseasy.R.id.hx_).setOnClickListener {
            val s = StringDecoder.decode(byteArrayOf(), 36)
            // each byte is chained by XOR with the one before it
            val bs = byteArrayOf()
            // Walking down from the last index XORs each byte with its predecessor before that
            // predecessor changes; for three bytes, c^=b, then b^=a, then a is XORed with 81.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (81 xor bs[0].toInt()).toByte()
            LogFactory.log(s, String(bs, TextCharsets.DEFAULT))
            viewModel.recordClick()
            val builder = GoldPresenter.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(LookupStrings.decode(byteArrayOf(), 245))
            // Message and button fields are written straight into the builder's params rather than
            // set through builder methods.
            builder.params.mMessage = StringDecoder.decode(byteArrayOf(), 239)
            builder.params.mPositiveButtonText = LookupStrings.decode(byteArrayOf(), 5)
            builder.params.mPositiveButtonListener = FinishActivityListener(fragment)
            builder.params.mNegativeButtonText = LookupStrings.decode(byteArrayOf(), 18)
            builder.params.mNegativeButtonListener = NoOpClickListener
            builder.create().show()
        }
    }
}
