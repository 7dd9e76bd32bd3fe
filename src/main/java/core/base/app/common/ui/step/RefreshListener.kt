package core.base.app.common.ui.step

/** A step that runs again when [refresh] is called. */
fun interface RefreshListener {
    fun refresh()
}
