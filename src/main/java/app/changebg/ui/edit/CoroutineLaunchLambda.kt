package app.changebg.ui.edit

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CoroutineLaunchLambda(private val viewModel: BackgroundOpenHolder) :
    () -> Unit {

    override fun invoke() {
        viewModel.host.lifecycleScope.launch(block = SaveBitmapContinuation(this, null))
    }
}
