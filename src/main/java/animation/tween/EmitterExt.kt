package animation.tween

import support.live.Emitter

/** Publishes a state of the animation; a null state (no animator any more) is dropped. */
operator fun <T> Emitter<T>.invoke(value: T?) {
    if (value != null) post(value)
}

fun <T> Emitter<T>.emit(value: T?) = invoke(value)
