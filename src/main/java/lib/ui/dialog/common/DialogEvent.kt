package lib.ui.dialog.common

/** What happened to a dialog, as told to the callback given to its `withCallback`. */
enum class DialogEvent {
    /** The dialog is on screen. */
    SHOW,

    /** The dialog closed with the OK result. */
    SUCCESS,
}
