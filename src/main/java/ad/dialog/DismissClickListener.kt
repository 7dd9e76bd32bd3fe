package ad.dialog

import android.view.View
import app.crashreport.DebugLogKt

class DismissClickListener constructor(val d: AdDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        DebugLogKt.logError(
            app.common.text.codec.decode.ByteStringDecoder.decode(
                byteArrayOf(), 0x45
            ), app.common.text.codec.decode.ByteStringDecoder.decode(
                byteArrayOf(), 0xf1
            )
        )
        if (d.args.showProgress) {
            d.setResult(-2)
            d.dismissAllowingStateLoss()
        }
    }
}
