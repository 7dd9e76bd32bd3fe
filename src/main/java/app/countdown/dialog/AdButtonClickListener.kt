/*
 * Reacts to a tap by logging an event, disabling the dialog's image view and showing a fullscreen
 * ad, then acting on the ordinal of the status the ad reports.
 */
package app.countdown.dialog

import android.ngctsxjt.jbfctseasy.R
import android.view.View
import app.ad.show.AdShower
import app.util.text.codec.bytes.ByteStringDecoder
import app.splash.anim.SourceManager
import app.splash.anim.ToastUtils
import app.settings2.EventTracker
import o000OO0O.oOOoOOOo.oOo00OoO_2

class AdButtonClickListener(
  val dialog: CountdownDialogFragment,
) : View.OnClickListener {

  override fun onClick(view: View) {
    EventTracker.onEvent(ByteStringDecoder.decode(byteArrayOf(), 95))
    dialog.binding.imageView.isEnabled = false
    AdShower.showFullscreenAd(oOo00OoO_2.oOOooOo0(byteArrayOf(), 41),
      dialog.childFragmentManager) {
      // Branches on the AdStatus ordinal
      when (it.ordinal) {
        // Ordinal 6 closes the dialog with result -1, 7 shows a toast at the anchor view, 3
        // tracks, and any other ordinal does nothing.
        6 -> {
          dialog.setResult(-1)
          dialog.dismissAllowingStateLoss()
        }
        7 -> ToastUtils.showToast(dialog.getString(R.string.h1x),
          dialog.binding.toastAnchor)
        3 -> SourceManager.trackModel()
        else -> {

        }
      }
    }
  }
}
