/*
 * Models the states an animation reports through an emitter. Started and Ended carry the animator
 * that fired them, Labeled carries a text label, and Cancelled and Repeated carry neither.
 */
package animation.tween

import android.animation.Animator

sealed class AnimationState(
    val label: String? = null,
    val animator: Animator? = null
) {
    /**
     * Each subclass sets at most one of these three flags to true. Cancelled and Repeated set
     * none, so test for them by type.
     */
    abstract val isStarted: Boolean
    abstract val isEnded: Boolean
    abstract val isLabeled: Boolean

    class Started(animator: Animator) : AnimationState(animator = animator) {
        override val isStarted = true
        override val isEnded = false
        override val isLabeled = false
    }

    class Ended(animator: Animator) : AnimationState(animator = animator) {
        override val isStarted = false
        override val isEnded = true
        override val isLabeled = false
    }

    class Cancelled : AnimationState() {
        override val isStarted = false
        override val isEnded = false
        override val isLabeled = false
    }

    class Labeled(label: String) : AnimationState(label = label) {
        override val isStarted = false
        override val isEnded = false
        override val isLabeled = true
    }

    class Repeated : AnimationState() {
        override val isStarted = false
        override val isEnded = false
        override val isLabeled = false
    }
}
