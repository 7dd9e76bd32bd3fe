package app.changebg.ui.edit

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the picked background picture into the editor, on the main thread. */
class PopupScenesPresenter(
    private val handler: TextUpdateObserver<*>,
    private val imageName: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (imageName != null) loadImage(handler, imageName)
    }
}
