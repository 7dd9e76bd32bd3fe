/*
 * Turns each image response into the category list by keeping one item per type, ordering them
 * with PageIndexComparator and posting their types.
 */
package app.ui.list

import androidx.lifecycle.Observer
import app.face.config.remote.ImgResponse
import app.wallpaper.viewmodel.PageIndexComparator
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment

class WallpaperTypeListObserver<T>(private val fragment: WallpaperFragment) : Observer<T>{

    override fun onChanged(t: T) {
        val response = t as ImgResponse
        // Throws if imgArr is null; distinctBy keeps the first item of each type, and null types
        // become empty strings.
        fragment.viewModel.categories.post(response.imgArr!!.distinctBy { itt -> itt.type }.sortedWith(PageIndexComparator()).map { v -> v.type.orEmpty() })
    }
}
