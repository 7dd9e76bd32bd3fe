/*
 * Suspend block that runs the view model's portrait cut-out on source. If the cut-out throws an
 * Exception, the block posts a SegmentError to segmentState instead. The completion argument is
 * accepted but not used.
 */
package app.changebg.edit.viewmodel

import app.changebg.segment.SegmentError
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Cuts the portrait out of [source]; a failure is handed to [ChangeBgEditViewModel.segmentState]. */
class SegmentPortraitPicCoroutine(
    private val viewModel: ChangeBgEditViewModel,
    private val source: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.segmentPortraitPic(source)
        } catch (e: Exception) {
            // The exception's message may be null, and it is passed on as it is. Throwables that
            // are not Exceptions, such as Error, are not caught here.
            viewModel.segmentState.post(SegmentError(e.message))
        }
    }
}
