package core.analytics.event.report.session

/** The analytics session: made once per process, with the time it began. */
class SessionManager private constructor() {

    val startTime = System.currentTimeMillis()

    companion object {
        @JvmStatic
        val instance: SessionManager by lazy { SessionManager() }
    }
}
