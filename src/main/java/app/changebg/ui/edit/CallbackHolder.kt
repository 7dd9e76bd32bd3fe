package app.changebg.ui.edit

/** The ad dialog's callback that runs its block once the ad is closed or failed. */
typealias CallbackHolder = StateChangeRunner
