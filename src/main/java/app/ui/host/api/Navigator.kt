/*
 * Contract for putting a Renderer into a Host and switching between renderers, with each step
 * returning a Boolean.
 */
package app.ui.host.api

import app.ui.render.Renderer

interface Navigator {

    fun enter(
        host: Host,
        renderer: Renderer
    ): Boolean

    fun transition(
        host: Host,
        o: Renderer,
        n: Renderer
    ): Boolean

    fun close()

}
