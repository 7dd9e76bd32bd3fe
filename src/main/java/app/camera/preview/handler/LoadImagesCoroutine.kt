/*
 * Queries images through the view model and posts them to its LiveData. On the first run it also
 * registers a media store observer whose callback relaunches this same load in the view model
 * scope, so later media changes refresh the list.
 */
package app.camera.preview.handler

import android.os.Handler
import android.provider.MediaStore
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

suspend fun loadImages(viewModel: PhotoViewModel) {
    val images = viewModel.queryImages()
    // postValue delivers the list to observers on the main thread, whichever thread this coroutine
    // runs on.
    viewModel.imagesData.postValue(images)
    // 首次加载时注册媒体库监听，变化后重新加载
    if (viewModel.imagesObserver == null) {
        val contentResolver = viewModel.context.contentResolver
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // A no-argument Handler binds to the calling thread's Looper, so onChange callbacks arrive
        // on that thread.
        viewModel.imagesObserver = MediaChangeObserver({ _ ->
            viewModel.viewModelScope.launch {
                loadImages(viewModel)
            }
        }, Handler()).also {
            // Passing true also matches descendant URIs, so changes to individual image rows
            // trigger a reload.
            contentResolver.registerContentObserver(
                uri,
                true,
                it
            )
        }
    }
}
