package app.base.common.core.model.result

/** What a store keeps for a key: when it was saved, how many times and when it was last shown. */
data class SaveResult(
    val key: String,
    val savedAt: Long = 0L,
    val count: Int = 0,
    val lastDisplay: Long = 0L
)
