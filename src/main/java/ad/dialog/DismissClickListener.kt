/*
 * Handles a click on the dialog by logging an error each time, and dismisses the dialog only when
 * its args allow dismissOnError.
 */
package ad.dialog

import android.view.View
import app.crashreport.logError

class DismissClickListener constructor(val d: AdDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        logError(
            app.util.text.codec.bytes.ByteStringDecoder.decode(
                byteArrayOf(), 0x45
            ), app.util.text.codec.bytes.ByteStringDecoder.decode(
                byteArrayOf(), 0xf1
            )
        )
        if (d.args.dismissOnError) {
            // The result is set before dismissing.
            d.setResult(-2)
            // Dismissal still proceeds after the host state is saved.
            d.dismissAllowingStateLoss()
        }
    }
}
