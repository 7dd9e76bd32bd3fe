/*
 * Adapts a DefaultLifecycleObserver to LifecycleEventObserver by sending each lifecycle event to
 * the matching callback. Two wrappers around the same observer compare equal and hash alike. So a
 * freshly made wrapper can be used to remove one added earlier.
 */
package com.drakeet.purewriter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Hands the lifecycle events to [observer]; equal to any wrapper of the same observer, so it can be removed. */
class ObscureDefaultLifecycleObserverWrapper(val observer: DefaultLifecycleObserver) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_ANY falls to the else branch and is ignored.
        when (event) {
            Lifecycle.Event.ON_CREATE -> observer.onCreate(source)
            Lifecycle.Event.ON_START -> observer.onStart(source)
            Lifecycle.Event.ON_RESUME -> observer.onResume(source)
            Lifecycle.Event.ON_PAUSE -> observer.onPause(source)
            Lifecycle.Event.ON_STOP -> observer.onStop(source)
            Lifecycle.Event.ON_DESTROY -> observer.onDestroy(source)
            else -> Unit
        }
    }

    override fun equals(other: Any?) = other is ObscureDefaultLifecycleObserverWrapper && other.observer == observer

    /**
     * Hashing the wrapped observer keeps hashCode consistent with equals.
     */
    override fun hashCode() = observer.hashCode()
}
