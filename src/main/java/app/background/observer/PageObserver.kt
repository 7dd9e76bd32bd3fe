/*
 * Hands each new ImageList to the fragment's grid view model, together with the title fixed at
 * construction.
 */
package app.background.observer

import androidx.lifecycle.Observer
import app.face.config.remote.ImageList

/**
 * 图片列表变化时，按当前标题重新生成网格数据
 */
class PageObserver(private val fragment: BackgroundListFragment, private val title: String?) :
    Observer<ImageList> {

    override fun onChanged(t: ImageList?) {
        fragment.fragmentViewModel.buildGridItems(t!!, title!!)
    }
}
