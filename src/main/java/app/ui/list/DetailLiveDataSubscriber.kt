/*
 * Acts as a one-argument function that observes a given LiveData for play-state changes, bound to
 * the fragment's lifecycle.
 */
package app.ui.list

import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment

class DetailLiveDataSubscriber(val fragment: WallpaperDetailFragment,val imageView: ImageView) :
    (Any?) -> Unit {

    /**
     * The cast throws unless the argument is a MutableLiveData; the observer gets this object to
     * reach both views.
     */
    override fun invoke(param: Any?) {
        (param as MutableLiveData<*>).observe(fragment, UseButtonObserver<Any?>(this))
    }
}
