/*
 * Acts as a no-argument callback that, when invoked, starts SaveBitmapContinuation in the host's
 * lifecycleScope, so that coroutine ends with that lifecycle.
 */
package app.changebg.ui.edit

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CoroutineLaunchLambda(private val viewModel: BackgroundOpenHolder) :
    () -> Unit {

    /** The click that led here. */
    val clickHandler get() = viewModel.clickHandler

    override fun invoke() {
        viewModel.host.lifecycleScope.launch(block = SaveBitmapContinuation(this))
    }
}
