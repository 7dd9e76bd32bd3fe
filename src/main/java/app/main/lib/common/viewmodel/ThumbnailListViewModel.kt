package app.main.lib.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.face.config.remote.ImageList
import app.main.lib.common.model.BackgroundItem

/** The thumbnails the strip shows, shared with the host activity. */
class ThumbnailListViewModel : ViewModel() {

    val thumbnails = MutableLiveData<List<BackgroundItem>>()

    /** The templates of category [type] in their order, as thumbnails. */
    fun buildGridItems(result: ImageList, type: String) {
        thumbnails.value = result.images.orEmpty()
            .filter { it.type == type }
            .sortedBy { it.imgSort.toInt() }
            .map { BackgroundItem(it.url) }
    }
}
