/*
 * Builds dialog args for an ad id and shows an AdDialogFragment from the factory, wiring in the
 * caller's callback.
 */
package ad.dialog

import app.media.model.DialogCallback
import androidx.fragment.app.FragmentManager

object DialogHelper {


    fun showDialog(
        adId: String,
        fm: FragmentManager, 
        progressBar: Boolean = true,
        callback: DialogCallback<app.ad.nativead.model.AdStatusResult<ad.status.AdRequest>>,

        ) {
        // progressBar fills both the second and fourth arguments, while the third is fixed to
        // false.
        val args = AdDialogFragment.DialogArgs(
            adId,
            progressBar,
            false,
            progressBar,
        )
        val dialog = AdDialogFragment.Factory.create(args, callback)
        // The tag ends with the ad id, so dialogs for different ads get distinct tags.
        dialog.show(fm, app.util.text.codec.bytes.ByteStringDecoder.decode(
            byteArrayOf(), 0xd6) + (args.adId))
    }


}
