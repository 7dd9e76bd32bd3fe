/*
 * Shows the photo view model's images in a list and opens a routed screen for a tapped item.
 * setupViews starts the image load, attaches an ItemAdapter and observes imagesData for the view's
 * lifecycle, so each posted list replaces the adapter contents. A click reads the item text from
 * the current LiveData value and resets FaceConfig selection state. It then shows a toast when the
 * text is empty, or navigates with the text as a string extra.
 */
package app.camera.preview.handler

import android.photo.album.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.bootstrap.EventDispatcher
import app.base.di.AppComponentHolder
import app.base.core.arch.ui.fragment.BaseBindingFragment
import app.base.log.LogFactory
import app.camera.face.dispatch.FaceConfig
import app.camera.preview.hometabs.PhotoListBinding
import app.ui.list2.ItemAdapter
import app.ui.list2.ItemModel
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.alibaba.android.arouter.launcher.ARouter
import app.util.text.codec.bytes.ByteStringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import o000OO0O.oOOoOOOo.oOo00OoO_2

class PhotoListFragment : BaseBindingFragment<PhotoListBinding>() {

    /**
     * Lazy, so the view model is fetched on first access and scoped to this fragment through
     * ViewModelProvider(this).
     */
    val viewModelLazy = lazy {
        ViewModelProvider(this).get(PhotoViewModel::class.java)
    }

    /**
     * attachToParent is false because the fragment framework adds the returned root to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): PhotoListBinding {
        return DataBindingUtil.inflate<PhotoListBinding>(
            inflater, R.layout.fragment_photo_list, group, false, null
        ) as PhotoListBinding
    }

    val viewModel: PhotoViewModel
        get() = viewModelLazy.value

    override fun setupViews() {
        // Runs in the view model scope, so each new view re-queries images, while observer
        // registration inside loadImages still happens only once.
        viewModel.viewModelScope.launch {
            loadImages(viewModel)
        }

        val tempAdapter = ItemAdapter()

        binding.recyclerView.adapter = tempAdapter
        // Using viewLifecycleOwner stops delivery once the view is destroyed and re-subscribes
        // when a new view is created.
        viewModel.imagesData.observe(
            viewLifecycleOwner, AdapterObserver<List<ItemModel>>(tempAdapter)
        )

        tempAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                LogFactory.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 206) + position)
                EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 219))
                // The position indexes the list the observer gave the adapter, which came from
                // this same LiveData value.
                val data = viewModel.imagesData.value!![position].text
                // FaceConfig state is reset on every click, including clicks that end in the
                // empty-text toast.
                FaceConfig.sequence = 0
                FaceConfig.selected = -1
                val content = data
                // Null or empty text shows a short toast instead of navigating.
                if (content.isNullOrEmpty()) {
                    Toast.makeText(
                        AppComponentHolder.baseAppComponent.context(),
                        oOo00OoO_2.oOOooOo0(byteArrayOf(), 202),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    ARouter.getInstance().build(oOo00OoO_2.oOOooOo0(byteArrayOf(), 101))
                        .withString(ByteStringDecoder.decode(byteArrayOf(), 1), content)
                        .navigation()
                }
            }
        })
    }

    override fun onInitData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * setList replaces the adapter's whole data set with each emitted list rather than appending
     * to it.
     */
    class AdapterObserver<T>(val adapter: ItemAdapter) : Observer<T> {
        override fun onChanged(t: T) {
            adapter.setList(t as List<ItemModel>)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
