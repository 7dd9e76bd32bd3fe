/*
 * Observes a lifecycle owner's create and destroy events through annotated callbacks, which
 * androidx lifecycle calls by reflection.
 */
package com.dn.vi.app.base.arch.gmvp.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class PresenterLifecycleBinder : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun subscribe(){
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unsubscribe(){
        throw NullPointerException()
    }

}
