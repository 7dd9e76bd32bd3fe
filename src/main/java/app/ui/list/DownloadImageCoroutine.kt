/*
 * Returns a coroutine body that downloads the selected item's image and posts the decoded bitmap
 * to the activity-scoped BitmapHolder view model.
 */
package app.ui.list

import android.graphics.BitmapFactory
import app.camera.image.MmkvHolder
import app.network.NetworkConfig as HttpClients
import androidx.lifecycle.ViewModelProvider
import app.net.connection.ConnectionInfo
import app.wallpaper.viewmodel.BitmapHolder
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import app.common.text.LookupStrings
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/**
 * execute() blocks the calling thread, so the scope's dispatcher decides where the network wait
 * happens; a selected item that is not a ConnectionInfo throws ClassCastException here.
 */
fun downloadImageCoroutine(wallpaperDetailFragment: WallpaperDetailFragment): suspend CoroutineScope.() -> Unit = {

    val request =
        Request.Builder().url((wallpaperDetailFragment.items[wallpaperDetailFragment.selectedPosition] as ConnectionInfo).path).build()
    val hdBitmap = HttpClients.createClient(false, false).newCall(request).execute()
        .use { response ->
            MmkvHolder.run {
                logger().log(LookupStrings.decode(byteArrayOf(), 212))
            }
            val bytes = response.body?.byteStream()
            // decodeStream returns null for a body it cannot decode, and that null is what gets
            // posted.
            val imageBitmap = BitmapFactory.decodeStream(bytes)
            MmkvHolder.run {
                logger().log(LookupStrings.decode(byteArrayOf(), 210))
            }

            imageBitmap
        }
    ViewModelProvider(wallpaperDetailFragment.requireActivity(), ViewModelProvider.NewInstanceFactory()).get(BitmapHolder::class.java).bitmap.post(hdBitmap)
}
