package app.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Lets [observer] follow this lifecycle. */
fun Lifecycle.observeLifecycle(observer: LifecycleObserver) {
    addObserver(observer)
}
