package app.sync3

/** The home screen's periodic network update: whether it is on and its interval (hours). */
object NetworkUpdateScheduler {
    var intervalHours = 0L
        private set

    val enabled: Boolean get() = intervalHours > 0

    fun scheduleUpdate(hours: Long) {
        intervalHours = hours
    }
}
