package vendor.tracker.internal.handler

import android.util.Log

/** Logs each page the user opens. */
class DefaultTrackerHandler : TrackerHandler {

    override fun onPage(name: String) {
        Log.d("Tracker", name)
    }
}
