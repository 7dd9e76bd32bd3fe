package core.component

/** The state stream the tweens publish to. */
typealias Emitter = support.live.Emitter<animation.tween.AnimationState>
