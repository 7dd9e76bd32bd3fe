/*
 * Reads the paths of the device's images from MediaStore, newest first, for the photo list.
 * queryImages runs the query on the IO dispatcher and returns the list to its caller. imagesData
 * and imagesObserver are public holders that this class never writes. onCleared unregisters the
 * observer when one has been set.
 */
package app.camera.preview.handler

import android.content.Context
import android.database.ContentObserver
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.di.AppComponentHolder
import app.ui.list2.ItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The device's images, newest first, for the photo list. */
class PhotoViewModel : ViewModel() {

    /**
     * Looked up from the app component on every access rather than stored in the view model.
     */
    val context: Context get() = AppComponentHolder.baseAppComponent.context()

    val imagesData = MutableLiveData<List<ItemModel>>()

    var imagesObserver: ContentObserver? = null

    /**
     * Suspends while the cursor is read on Dispatchers.IO.
     */
    suspend fun queryImages(): List<ItemModel> = withContext(Dispatchers.IO) {
        val items = ArrayList<ItemModel>()
        // DATA holds each image's file path, and DATE_ADDED DESC orders the images newest first.
        // If query returns null, the list stays empty.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DATA),
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            while (cursor.moveToNext()) items.add(ItemModel(cursor.getString(dataColumn)))
        }
        items
    }

    override fun onCleared() {
        // Does nothing while imagesObserver is still null.
        imagesObserver?.let { context.contentResolver.unregisterContentObserver(it) }
    }
}
