package app.face.core.camera.ui.callback

/** The result dialog only informs: its choice needs no handling. */
object ResultDialogCallback : (Int) -> Unit {
    override fun invoke(which: Int) = Unit
}
