/*
 * Shows the device's photos in a full-screen dialog with a three-column grid and a banner ad, lets
 * the user switch albums from a drop-down popup, and hands a tapped photo to the editing screen.
 * In onActivityCreated the fragment reads its arguments, asks for permissions and starts loading
 * images into the fragment-scoped GalleryViewModel. That view model's images LiveData drives the
 * adapter. Picking an album through onAlbumSelected replaces that data and the title, while photo
 * taps go to the activity-scoped ChangeBgEditViewModel. The binding must be created in
 * createBinding before any other callback touches views.
 */
package com.mc.cpyr.molule_change_background.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.adsdk.config.options.AdOptions
import app.settings2.EventTracker as Statistics
import app.base.ui.dialog.core.BaseDialogFragment
import app.feature.shared.ads.banner.loader.BannerAdLoader
import app.ads.feed.list.item.FeedAdStatusListener as BannerAdCallback
import app.feature.shared.changebg.adapter.AdItemProvider
import app.ads.feed.list.item.AdMultiTypeAdapter
import app.ads.feed.list.item.GridSpacingDecoration
import app.feature.shared.changebg.databinding.GalleryDialogBinding
import app.gallery.model.Album
import app.gallery.model.Photo
import app.changebg.edit.popup.ChangeBgPopupWindow
import app.changebg.edit.viewmodel.ChangeBgEditViewModel
import app.changebg.edit.viewmodel.GalleryViewModel
import app.base.log.LogFactory as AppLogger
import app.camera.image.PermissionHelper
import app.util.text.TextCipher
import app.strings.cipher.StringCipher
import kit.ui.size.ext.dp
import app.changebg.edit.viewmodel.loadImages

// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/change/background/gallery")
class GalleryDialogFragment : BaseDialogFragment(), ChangeBgPopupWindow.DismissCallback, AdItemProvider.Callback {

    /**
     * Assigned only in createBinding, so onDismissed, onAlbumSelected and onActivityCreated throw
     * if they run before it.
     */
    lateinit var binding: GalleryDialogBinding

    /**
     * Read from arguments in onActivityCreated, and stays 0 when no arguments Bundle is set.
     */
    var maxCount = 0

    private var pageType = 0

    /**
     * Set only inside arguments?.run, so reading it throws when the fragment has no arguments.
     */
    private lateinit var title: String

    private lateinit var albumName: String

    /**
     * Scoped to this fragment, so each dialog instance gets its own image and album state.
     */
    private val viewModel: GalleryViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GalleryViewModel::class.java)
    }

    /**
     * Scoped to the activity, so the photo chosen here reaches whatever else in that activity uses
     * the same view model.
     */
    private val activityViewModel: ChangeBgEditViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ChangeBgEditViewModel::class.java)
    }

    /**
     * The initial, empty backing list for the adapter, whose contents are later replaced through
     * setList.
     */
    private var items: MutableList<Photo> = ArrayList()

    var galleryAdapter: AdMultiTypeAdapter? = null

    private var spaceDecoration: GridSpacingDecoration? = null

    /**
     * Not assigned in this class, and while it is null the album button opens nothing.
     */
    var popupWindow: ChangeBgPopupWindow? = null

    /**
     * Chooses how the close button exits: null or empty pops the back stack, while any other value
     * dismisses the dialog.
     */
    private var returnTarget: String? = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        Statistics.onEvent(TextCipher.decode(byteArrayOf(), 245))
        binding = GalleryDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onClose() = Unit

    /**
     * Turns the arrow back to 0°, undoing the -180° rotation applied when the popup opens.
     */
    override fun onDismissed() {
        ViewCompat.animate(binding.arrowView).setDuration(300).rotation(0f).start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        BannerAdLoader.load(TextCipher.decode(byteArrayOf(), 124), binding.adContainer, this, AdOptions(true), BannerAdCallback)
        binding.closeButton.setOnClickListener {
            //分析统计
            Statistics.onEvent(TextCipher.decode(byteArrayOf(), 218))
            if (returnTarget.isNullOrEmpty()) {
                fragmentManager?.popBackStack()
            } else {
                dismiss()
            }
        }
        // Feeds album lists into the popup, then shows it under the title bar, dims the activity
        // window to 0.7 alpha and flips the arrow.
        binding.albumButton.setOnClickListener {
            viewModel.albums.observe(viewLifecycleOwner, {
                popupWindow?.setData(it)
            })
            popupWindow?.apply {
                showAsDropDown(binding.titleBar, 0, 0)
                val lp = requireActivity().window.attributes
                lp.alpha = 0.7f
                requireActivity().window.attributes = lp
                ViewCompat.animate(binding.arrowView).setDuration(300).rotation(-180f).start()
            }
        }
        // getInt yields 0 for missing keys, and the "" defaults keep the String fields non-null.
        arguments?.run {
            pageType = getInt(StringCipher.decode(byteArrayOf(), 192))
            maxCount = getInt(StringCipher.decode(byteArrayOf(), 178))

            title = getString(TextCipher.decode(byteArrayOf(), 104), "")

            albumName = getString(StringCipher.decode(byteArrayOf(), 68), "")

            returnTarget = getString(StringCipher.decode(byteArrayOf(), 138), "")
        }
        // Images load only when permission is granted; otherwise a toast appears and the grid
        // keeps its empty list.
        PermissionHelper.requestPermissions(this, arrayOf()) {
            if (it) {
                viewModel.launch { viewModel.loadImages() }
            } else {
                Toast.makeText(requireContext(), TextCipher.decode(byteArrayOf(), 42), Toast.LENGTH_SHORT).show()
            }
        }
        // Needs viewLifecycleOwner, which is available here because onActivityCreated runs after
        // the view is created.
        galleryAdapter = AdMultiTypeAdapter(items, viewLifecycleOwner)
        binding.recyclerView.run {
            // Three equal-width columns scrolling vertically, with span sizes taken from a lookup
            // that receives this fragment.
            val layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false).apply {
                spanSizeLookup = app.gallery.dialog.handler.GallerySpanSizeLookup(this@GalleryDialogFragment)
            }
            setLayoutManager(layoutManager)
            // Spacing of 8 dp, converted to pixels for the current screen density.
            spaceDecoration = GridSpacingDecoration(requireContext().dp(8), true)
            addItemDecoration(spaceDecoration!!)
            adapter = galleryAdapter
        }
        galleryAdapter?.setOnItemClickListener(GalleryItemClickListener())
        // Each emission replaces the whole adapter list, so an album change rebuilds the grid.
        viewModel.images.observe(viewLifecycleOwner) {
            galleryAdapter?.setList(it)
        }
        // the album choice is made once the albums are known
        viewModel.albums.observe(viewLifecycleOwner, app.gallery.dialog.handler.GalleryListObserver(this))
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Writing images.value sets the LiveData synchronously, and the observer above then pushes
     * that album's photos into the grid.
     */
    override fun onAlbumSelected(item: Album) {
        AppLogger.get().i(TextCipher.decode(byteArrayOf(), 216) + item.name)
        viewModel.images.value = item.items
        binding.title.text = item.name
        popupWindow?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Attaches a Bundle holding the album name before the fragment is shown, so
         * onActivityCreated can read it.
         */
        fun newInstance(album: String): GalleryDialogFragment {
            val args = Bundle()
            args.putString(TextCipher.decode(byteArrayOf(), 251), album)
            val fragment = GalleryDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     *
     * 相册item的跨度
     *
     */
    private inner class GallerySpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Every position takes one of the three columns.
         */
        override fun getSpanSize(position: Int): Int {
            return 1
        }
    }

    /**
     *
     * 相册item的点击
     *
     */
    private inner class GalleryItemClickListener : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Positions whose item is not a Photo are ignored.
            val item = adapter.getItem(position) as? Photo ?: return
            activityViewModel.onPhotoSelected(item)
        }
    }

}
