package app.changebg.segment

/** How a portrait cut-out ended. */
sealed class SegmentResult

/** The cut-out failed with [message]. */
class SegmentError(val message: String?) : SegmentResult()
