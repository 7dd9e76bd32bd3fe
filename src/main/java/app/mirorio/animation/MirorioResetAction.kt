/*
 * Ignores the incoming integer, reveals the fragment's result, then restarts its intro animation.
 */
package app.mirorio.animation

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class MirorioResetAction(private val fragment: MirorioFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.revealResult()
        fragment.playIntroAnimation()
    }
}
