package app.changebg.edit.viewmodel

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Compresses the picked photo into the cache; the result goes on to the cut-out through [ChangeBgEditViewModel.segmentResults]. */
class ChangeCacheBgBlock(
    private val viewModel: ChangeBgEditViewModel,
    private val context: Context,
    private val path: String,
    private val rotationDegrees: Int,
    private val mirror: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CompressBgCoroutine(viewModel, context, path, rotationDegrees, mirror).run()
    }
}
