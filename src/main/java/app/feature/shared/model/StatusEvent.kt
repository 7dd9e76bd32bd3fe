package app.feature.shared.model

/** A state change: its code and a message. */
data class StatusEvent(val code: Int, val message: String)
