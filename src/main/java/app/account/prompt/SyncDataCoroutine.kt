package app.account.prompt

import app.bootstrap.DebugFlagManager
import app.account.prompt.FlagViewModel as ConsoleViewModel

class SyncDataCoroutine(private val viewModel: ConsoleViewModel) {
    suspend fun syncData() {
        // Update the view model's state with the current value of DebugFlagManager.
        viewModel.state.value = DebugFlagManager.isDebugEnabled()
    }
}
