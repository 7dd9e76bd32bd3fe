/*
 * Adapts a StepRunner so its run step can be called from a coroutine.
 */
package com.tz.scenes.impl.ui.popup.ui

import com.frame.core.lib.ui.runner.StepRunner

class OnFirstVisibleRunner(private val runner: StepRunner) {
	suspend fun invokeSuspend() {
		runner.run()
	}

}
