/*
 * Whatever integer it receives, reveals the fragment's result and then replays the intro
 * animation.
 */
package app.mirorio.animation

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class MirorioRetryAction(private val fragment: MirorioFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.revealResult()
        fragment.playIntroAnimation()
    }
}
