package ui.flow.core

/** The lock the scene-flow handlers take while they build a page. */
object FlowSync {
    val lock = Any()
}
