package ad.dialog

import app.media.model.DialogCallback
import androidx.fragment.app.FragmentManager

object DialogHelper {


    fun showDialog(
        adId: String,
        fm: FragmentManager, 
        progressBar: Boolean = true,
        callback: DialogCallback<*>,

        ) {
        val args = AdDialogFragment.DialogArgs(
            adId,
            progressBar,
            false,
            progressBar,
        )
        val dialog = AdDialogFragment.FACTORY.create(args, callback)
        dialog.show(fm, app.common.text.codec.decode.ByteStringDecoder.decode(
            byteArrayOf(), 0xd6) + (args.adId))
    }


}
