package app.launch.steps

import app.frame.base.core.common.arch.vm.ViewModel

class DefaultStartupTask : ViewModel()
