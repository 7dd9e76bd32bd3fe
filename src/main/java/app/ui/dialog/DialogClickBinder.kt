/*
 * Binds a TextView inside the given view so that a click logs a message, dismisses the
 * WeatherViewModel and then opens a two-button alert built with GoldPresenter.Builder. The
 * positive button gets a FinishDialogClickListener tied to the same fragment, which ends the
 * hosting activity. The negative button gets NoOpClickListener, so it does nothing beyond the
 * dialog's own handling. The button colours are changed only after the dialog is shown.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.ngctsxjt.jbfctseasy.R
import android.view.View
import android.widget.TextView
import app.ui.dialog.view.WeatherViewModel
import app.base.log.LogFactory as Tags
import app.util.text.codec.bytes.ByteStringDecoder
import core.ui.dialog.GoldPresenter
import support.strings.StringDecoder

class DialogClickBinder(
    val fragment: BatteryChargeScreenFragment,
) : WeatherViewModel.Callback {
    override fun bind(
        view: View,
        viewModel: WeatherViewModel,
    ) {
        (view.findViewById<View>(R.id.v9l) as TextView)
            .apply {
                text = ByteStringDecoder.decode(byteArrayOf(), 147)
                setOnClickListener {
                    // decode the embedded log message
                    val bytes = byteArrayOf()
                    // The loop walks from the last byte down to index 1. Going backwards means
                    // each byte is XORed with its predecessor's value before that predecessor is
                    // itself changed.
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    // Index 0 has no predecessor, so it is XORed with a fixed key instead; the
                    // isNotEmpty check keeps a zero-length array from being indexed.
                    if (bytes.isNotEmpty()) bytes[0] = (189.toByte().toInt() xor bytes[0].toInt()).toByte()
                    Tags.createLogger()
                        .log(String(bytes, Charsets.UTF_8))
                    viewModel.dismiss()
                    val builder = GoldPresenter.Builder(
                        fragment.requireContext(),
                        com.qq.e.R.style.Theme_AppCompat_Light_Dialog_Alert,
                    ).setTitle(StringDecoder.decode(byteArrayOf(), 219))
                    // The message and both button texts and listeners are written straight into
                    // the builder's params rather than through setter calls.
                    builder.params.mMessage = StringDecoder.decode(byteArrayOf(), 5)
                    builder.params.mPositiveButtonText = ByteStringDecoder.decode(byteArrayOf(), 42)
                    builder.params.mPositiveButtonListener = FinishDialogClickListener(fragment)
                    builder.params.mNegativeButtonText = ByteStringDecoder.decode(byteArrayOf(), 197)
                    builder.params.mNegativeButtonListener = NoOpClickListener
                    val dialog = builder.create()
                    dialog.show()
                    // This runs after show() so that the dialog's buttons exist; both buttons are
                    // recoloured black.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                }
            }
    }
}
