/*
 * Loads gallery images, posts them to the images live data, and on first call registers a
 * media-store observer that reruns this load in the view model scope.
 */
package app.changebg.edit.viewmodel

import android.os.Handler
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.base.di.AppComponentHolder

suspend fun GalleryViewModel.loadImages(){
    var images = queryImages()
    this.images.postValue(images)

    // Registration happens only while contentObserver is null, so reloads triggered by the
    // observer add no further observers.
    contentObserver ?: let {
        val contentResolver = AppComponentHolder.baseAppComponent.context().contentResolver
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Reload the images whenever the media store reports a change
        val observer = ContentChangeObserver(
            {
                this.viewModelScope.launch {
                    this@loadImages.loadImages()
                }
            },
            Handler()
        )
        contentResolver.registerContentObserver(uri, true, observer)
        contentObserver = observer
    }

}
