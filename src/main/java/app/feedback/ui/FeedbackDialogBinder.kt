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
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (81 xor bs[0].toInt()).toByte()
            LogFactory.log(s, String(bs, TextCharsets.DEFAULT))
            viewModel.recordClick()
            val builder = GoldPresenter.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(LookupStrings.decode(byteArrayOf(), 245))
            builder.params.o00oooo = StringDecoder.decode(byteArrayOf(), 239)
            builder.params.oOOOOo0 = LookupStrings.decode(byteArrayOf(), 5)
            builder.params.o000000 = FinishActivityListener(fragment)
            builder.params.oo0OooOo = LookupStrings.decode(byteArrayOf(), 18)
            builder.params.o000OO0O = NoOpClickListener
            builder.create().show()
        }
    }
}
