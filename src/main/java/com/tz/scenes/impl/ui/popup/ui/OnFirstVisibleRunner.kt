package com.tz.scenes.impl.ui.popup.ui

import com.shared.core.app.base.helper.StepRunner

class OnFirstVisibleRunner(private val runner: StepRunner) {
	suspend fun invokeSuspend() {
		runner.run()
	}

}
