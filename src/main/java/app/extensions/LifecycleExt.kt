package app.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

/** Observes this lifecycle through a wrapper that a second wrapper of [observer] removes. */
fun Lifecycle.addObscureObserver(observer: DefaultLifecycleObserver) =
    addObserver(ObscureDefaultLifecycleObserverWrapper(observer))
