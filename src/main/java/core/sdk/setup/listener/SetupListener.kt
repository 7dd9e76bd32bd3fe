package core.sdk.setup.listener

/** Told when the SDK manager finished its setup. */
open class SetupListener {
    open fun onSetup(success: Boolean) {}
}
