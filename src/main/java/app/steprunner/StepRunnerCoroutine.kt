/*
 * Suspending wrapper that triggers one refresh on the given RefreshListener.
 */
package app.steprunner

import core.base.app.common.ui.step.RefreshListener

class StepRunnerCoroutine(
    private val runner: RefreshListener
) {
    suspend fun invokeSuspend() {
        runner.refresh();
    }
}
