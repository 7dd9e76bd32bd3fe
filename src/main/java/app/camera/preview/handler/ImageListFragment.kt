/*
 * Lists the pictures in the app's own picture folder, newest first. setupViews attaches a new
 * ItemAdapter to the binding's recycler view and fills it once, reading the folder on the calling
 * thread. onInitData does nothing, so the list is not reloaded after that.
 */
package app.camera.preview.handler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import android.ngctsxjt.jbfctseasy.R
import app.base.core.arch.ui.fragment.BaseBindingFragment
import app.camera.face.dispatch.PictureStorage
import app.camera.preview.hometabs.PhotoListBinding
import app.ui.list2.ItemAdapter
import app.ui.list2.ItemModel
import java.io.File

/** Second gallery tab: the pictures the app saved itself, newest first. */
class ImageListFragment : BaseBindingFragment<PhotoListBinding>() {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): PhotoListBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_photo_list, group, false)

    override fun setupViews() {
        val adapter = ItemAdapter()
        binding.recyclerView.adapter = adapter
        // listFiles returns null when the path is not a readable folder, and the safe call carries
        // that null on. Sorting descending by lastModified puts the latest file first.
        val files = File(PictureStorage.getPicturesDir()).listFiles()?.sortedByDescending { it.lastModified() }
        // Each file becomes an item holding its path. If the folder could not be read, setList
        // receives null.
        adapter.setList(files?.map { ItemModel(it.path) })
    }

    override fun onInitData() {
    }
}
