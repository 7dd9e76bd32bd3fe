package com.common.ktx.coroutine.step.runner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.frame.core.lib.ui.runner.StepRunner
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

/**
 * Adds to [runner] a step that [block] ends by resuming the continuation it is given.
 * Only the first answer counts (ad callbacks answer more than once); once [owner] is destroyed the run stops.
 */
fun addStep(owner: LifecycleOwner, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
    runner.add {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            false
        } else {
            suspendCoroutine { continuation -> block(OnceContinuation(continuation)) }
        }
    }
}

private class OnceContinuation(private val delegate: Continuation<Boolean>) : Continuation<Boolean> {
    private val resumed = AtomicBoolean(false)

    override val context: CoroutineContext get() = delegate.context

    override fun resumeWith(result: Result<Boolean>) {
        if (resumed.compareAndSet(false, true)) delegate.resumeWith(result)
    }
}
