package app.phrase.model

/** A day's quiz record: when it began, the rewarded answers allowed, answers given, and the counts of right answers and errors. */
data class Stats(
    var timestamp: Long = System.currentTimeMillis(),
    var limit: Int = 100,
    var hits: Int = 0,
    var misses: Int = 0,
    var errors: Int = 0
)
