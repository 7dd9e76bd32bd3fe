package app.base.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.ui.lifecycle.observeLifecycle as observe

/** Hands [observer] to [lifecycle]. */
fun observeLifecycle(lifecycle: Lifecycle, observer: LifecycleObserver) = lifecycle.observe(observer)
