package app.wallpaper.viewmodel

import camera.http.repository.ImageNetDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the wallpaper lists again (the retry button) and hands them to [viewModel]'s observers. */
class LoadWallpaperCoroutine(
    private val viewModel: WallpaperViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = ImageNetDataRepository().getWallpaperDataFromNet()
        viewModel.wallpaper.emit(response)
        viewModel.preview.emit(response)
    }
}
