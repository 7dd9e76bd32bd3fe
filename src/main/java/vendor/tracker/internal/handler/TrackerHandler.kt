package vendor.tracker.internal.handler

/** Told each page (activity) the user opens. */
interface TrackerHandler {
    fun onPage(name: String)
}
