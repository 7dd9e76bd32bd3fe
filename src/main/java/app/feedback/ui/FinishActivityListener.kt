package app.feedback.ui

import android.content.DialogInterface
import android.app.Activity
import app.common.text.LookupStrings
import app.events.FragmentEventReporter
import app.store.MmkvStore

/**
 * Dialog button listener that stores the current time, reports an event for the
 * fragment and closes the hosting activity without a transition.
 */
class FinishActivityListener(private val fragment: SplashFragment) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        val now = System.currentTimeMillis()
        MmkvStore.getInstance().saveDuration(now)
        FragmentEventReporter.report(fragment, LookupStrings.decode(byteArrayOf(), 118))
        val res = fragment.getActivity()
        if (res is Activity) {
            res.finish()
            res.overridePendingTransition(0, 0)
        }
    }
}
