package app.camera.result.vm

import kotlinx.coroutines.CoroutineScope

/** The cartoon request of the result page, run with the view model's launch. */
class ReqCartoonPicContinuation(
    private val viewModel: MagicCameraResultViewModel,
    private val imagePath: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.reqCartoonPic(imagePath)
}

/** The gender-swap request of the result page ([gender] is the picked item's value), run with the view model's launch. */
class ReqSwapGenderContinuation(
    private val viewModel: MagicCameraResultViewModel,
    private val gender: Long,
    private val imagePath: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.reqSwapGender(gender, imagePath)
}
