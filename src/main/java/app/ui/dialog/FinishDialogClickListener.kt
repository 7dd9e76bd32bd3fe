/*
 * Handles the confirming button of the alert built in DialogClickBinder. It stores the current
 * time through MmkvStore, reports an event for the fragment, and then finishes the fragment's
 * activity.
 */
package app.ui.dialog

import android.content.DialogInterface
import core.ui.activity.BaseAppActivity as AppActivity
import app.store.MmkvStore
import app.events.FragmentEventReporter as ReportHelper
import support.strings.StringDecoder

class FinishDialogClickListener(val fragment: BatteryChargeScreenFragment) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int,
    ) {
        MmkvStore.getInstance().saveDuration(System.currentTimeMillis())
        ReportHelper.report(fragment, StringDecoder.decode(byteArrayOf(), 78))

        // close the hosting screen without a transition animation
        (fragment.activity as? AppActivity).apply {
            // as? yields null when the fragment has no activity or the activity is not a
            // BaseAppActivity; in that case neither call runs.
            this?.finish()
            this?.overridePendingTransition(0, 0)
        }
    }
}
