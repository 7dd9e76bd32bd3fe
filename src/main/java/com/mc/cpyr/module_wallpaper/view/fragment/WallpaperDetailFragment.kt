/*
 * Shows a full-screen, vertically paged preview of wallpaper items passed in the fragment
 * arguments, and lets the user download and apply the current one. initData reads the list and the
 * starting position, registers one binder per item class on itemAdapter, and attaches a
 * ViewPagerLayoutManager whose page listener is given this fragment. The companion bindPage then
 * fills one page with either a Glide image or a video started through playerController. The shared
 * state is items and selectedPosition, which isImageItem and isVideoItem read to pick a branch,
 * together with wallpaperPending. In one label state the preview button applies the wallpaper; in
 * the other it loads a reward ad and starts the download.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.mc.cpyr.module_wallpaper.R
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager
import com.tencent.mmkv.MMKV

import app.component.service.LiveWallpaperService as WallpaperService

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import o000OO0O.oOOoOOOo.oOo00OoO_2

import com.base.framework.core.app.adapter.ItemAdapter
import app.base.di.AppComponentHolder
import app.base.core.AppConfig
import app.network.NetworkConfig as HttpClientFactory
import app.session.onClickDebounced
import app.countdown.dialog.RewardAdManager
import com.mc.cpyr.lib_base.ui.BaseBindingFragment
import app.ui.util.DensityUtil
import com.mc.cpyr.lib_common.VideoDownloader
import app.net.connection.ConnectionInfo as WallpaperBean
import app.bridge.impl.IntPair as OtherItem
import app.ads.feed.bind.AdContainerAdapter as OtherItemBinder
import app.ads.feed.bind.ActionAdapter as WallpaperItemBinder
import app.ui.dialog2.LoadingDialogFragment
import com.mc.cpyr.lib_common.guide.GuideView
import app.camera.image.DownloadCallback
import com.mc.cpyr.lib_common.util.LogUtil
import com.mc.cpyr.module_wallpaper.databinding.WallpaperBinding
import app.wallpaper.dialog.WallpaperDialog as SetWallpaperDialog
import app.wallpaper.popup.DismissablePopupWindow as MorePopupWindow
import app.wallpaper.viewmodel.WallpaperViewModel
import app.player.state.PlayerController as VideoPlayerController
import app.bootstrap.EventDispatcher as Analytics
import app.bootstrap.AppBootstrap as FeatureFlags
import app.ui.list.WallpaperPageCallback as PageChangeListener
import app.ui.list.DetailLiveDataSubscriber as VideoPreparedCallback
import app.ui.list.UseWallpaperAction as LiveWallpaperCallback
import app.ui.list.DetailResultHandler as RewardAdCallback
import app.ui.list.ToggleFlagLambda as VideoDownloadListener

import okhttp3.Request

// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/wallpaper/detail")
class WallpaperDetailFragment : BaseBindingFragment<WallpaperBinding, WallpaperViewModel>() {
    /**
     * Static so it can be called with the fragment passed in explicitly; every member it reaches
     * is read through that context parameter.
     */
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Renders the page at position into its recycled item view. It returns early while the
         * layout manager has no view laid out for that position.
         */
        @JvmStatic
        fun bindPage(context: WallpaperDetailFragment, position: Int) {
            LogUtil.logger().d(support.strings.StringDecoder.decode(byteArrayOf(), 221) + position)

            // This lookup throws if initData has not yet assigned layoutManager, because of the
            // non-null assertion.
            if (context.layoutManager!!.findViewByPosition(position) == null) {
                LogUtil.logger().d(support.strings.StringDecoder.decode(byteArrayOf(), 235))
                return
            }
            // The view is looked up a second time; the safe call makes the block a no-op if the
            // page was recycled between the two lookups.
            context.layoutManager!!.findViewByPosition(position)?.apply {
                val vRoot = findViewById<ViewGroup>(R.id.b6g)
                LogUtil.logger().d(support.strings.StringDecoder.decode(byteArrayOf(), 124))
                val imgView = vRoot.findViewById<ImageView>(R.id.hct)
                val frameContainer = vRoot.findViewById<FrameLayout>(R.id.hsp)
                // The branch depends on the item at selectedPosition, while the path that is
                // loaded comes from items[position]. An item whose scheme matches neither label
                // leaves the page untouched.
                when {
                    context.isImageItem() -> {
                        LogUtil.logger().d(support.strings.StringDecoder.decode(byteArrayOf(), 150))
                        imgView.visibility = View.VISIBLE
                        // Releases any running video before the still image is shown, so only one
                        // kind of preview is active.
                        context.playerController.cleanResources()
                        // The load is sized to the full screen width and height, so the preview is
                        // decoded at screen resolution rather than at the ImageView's measured
                        // size.
                        Glide.with(imgView).load((context.items[position] as WallpaperBean).path)
                            .override(AppConfig.getScreenWidth(), AppConfig.getScreenHeight())
                            .into(imgView)
                    }

                    context.isVideoItem() -> {
                        LogUtil.logger().d(support.strings.StringDecoder.decode(byteArrayOf(), 49))
                        // Plays the video inside frameContainer; the callback receives imgView so
                        // it can work with the still image once the video is prepared.
                        context.playerController.startPlayback(
                            frameContainer,
                            (context.items[position] as WallpaperBean).path,
                            VideoPreparedCallback(context, imgView)
                        )
                    }
                }
            }
        }
    }

    /**
     * Multi-type adapter: each item class is mapped to its own binder in initData before the list
     * is submitted.
     */
    private val itemAdapter = ItemAdapter()
    /**
     * Null until initData runs, so bindPage and any page callbacks depend on initData having
     * completed first.
     */
    private var layoutManager: ViewPagerLayoutManager? = null
    /**
     * Toggled on each item tap; true means the info group is showing and the preview button is
     * hidden.
     */
    private var overlayShown = false
    /**
     * Holds the fragment arguments' list after initData; before that it is empty and any indexed
     * read throws.
     */
    var items: List<Any?> = ArrayList()
    /**
     * -1 until initData reads it from the arguments, so isImageItem and isVideoItem throw if they
     * are called earlier.
     */
    var selectedPosition: Int = -1
    private var popupWindow: MorePopupWindow? = null

    /**
     * Set to true when an image download begins; the video branch of the preview button checks it
     * before offering the live wallpaper.
     */
    var wallpaperPending: Boolean = false
    private val mmkv = MMKV.defaultMMKV()
    /**
     * Scoped to the activity, so every fragment in the same activity gets the same
     * WallpaperViewModel instance.
     */
    private val wallpaperViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WallpaperViewModel::class.java)
    }

    val playerController by lazy {
        VideoPlayerController(requireContext(), this)
    }

    val rewardAdManager by lazy {
        RewardAdManager(this)
    }

    override fun getViewModel() = wallpaperViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WallpaperBinding {
        return WallpaperBinding.inflate(inflater, container, false)
    }


    /**
     * Compares the scheme of the selected item with a fixed label; items that are not
     * WallpaperBean count as neither image nor video.
     */
    fun isImageItem(): Boolean = when (val item = items[selectedPosition]) {
        is WallpaperBean -> item.scheme == support.strings.StringDecoder.decode(byteArrayOf(), 240)
        else -> false
    }

    fun isVideoItem(): Boolean = when (val item = items[selectedPosition]) {
        is WallpaperBean -> item.scheme == support.strings.StringDecoder.decode(byteArrayOf(), 117)
        else -> false
    }

    /**
     * Returns true only when the current system wallpaper is a live wallpaper whose component
     * class name equals the qualified name of WallpaperService. A null context, a static wallpaper
     * or an empty class name all yield false.
     */
    private fun isLiveWallpaperSet(context: Context?): Boolean {
        context ?: return false
        val wallpaperManager = WallpaperManager.getInstance(context)
        wallpaperManager?.wallpaperInfo?.let { wallpaperInfo ->
            val className = wallpaperInfo.component.className
            LogUtil.logger().d(support.strings.StringDecoder.decode(byteArrayOf(), 177) + className)
            LogUtil.logger().d(oOo00OoO_2.oOOooOo0(byteArrayOf(), 214) + WallpaperService::class.simpleName)
            LogUtil.logger().d(
                support.strings.StringDecoder.decode(byteArrayOf(), 49)
                        + WallpaperService::class.qualifiedName
            )

            if (className.isNotEmpty()) {
                return className == WallpaperService::class.qualifiedName
            }
        }
        return false
    }

    /**
     * Sets the button label from FeatureFlags.isFlagEnabled(). That label is later compared by the
     * preview button's click handler to choose between applying and downloading.
     */
    fun updatePlayState() {
        val isPlaying = FeatureFlags.isFlagEnabled()
        with(binding.previewProgress) {
            setContent(if (isPlaying) {
                oOo00OoO_2.oOOooOo0(byteArrayOf(), 107)
            } else {
                support.strings.StringDecoder.decode(byteArrayOf(), 124)
            })
            setPlayImgVisible(true)
        }
    }

    /**
     * Sets up close and more actions and shows the first-run guide.
     */
    override fun initListeners() {
        binding.closeBtn.setOnClickListener {
            Analytics.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 225))
            Analytics.log(support.strings.StringDecoder.decode(byteArrayOf(), 144))
            requireActivity().finish()
        }

        // The popup is anchored at -150dp horizontally from the more button. A new MorePopupWindow
        // is created on every debounced click.
        binding.moreBtn.onClickDebounced {
            LogUtil.logger().d(support.strings.StringDecoder.decode(byteArrayOf(), 212))
            popupWindow = MorePopupWindow(requireActivity())
            popupWindow?.let {
                it.showAsDropDown(
                    binding.moreBtn,
                    DensityUtil.dp2px(requireContext(), -150f),
                    0
                )

                // 显示后让背景变暗
                val attributes = requireActivity().window.attributes
                // Sets the window alpha to 0.7 to dim the background; nothing shown here restores
                // it when the popup closes.
                attributes.alpha = 0.7f
                requireActivity().window.attributes = attributes
            }
        }


        // 首次进入时显示引导层
        if (mmkv.decodeInt(support.strings.StringDecoder.decode(byteArrayOf(), 76), 0) == 0) {
            // Writes 1 so the guide is meant to appear only once, while the stored int still reads
            // 0.
            mmkv.encode(oOo00OoO_2.oOOooOo0(byteArrayOf(), 208), 1)
            GuideView(requireContext()).apply {

                root = requireActivity().window.decorView as ViewGroup
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )


                // Adds the guide directly to the decor view, covering the whole window with
                // MATCH_PARENT bounds.
                root!!.addView(this)
            }
        }
    }

    /**
     * The arguments must hold the position and a parcelable list. The list's non-null assertion
     * throws if the list is absent, and the title cast throws if the selected item is not a
     * WallpaperBean.
     */
    override fun initData() {
        arguments?.let {
            selectedPosition = it.getInt(oOo00OoO_2.oOOooOo0(byteArrayOf(), 84))
            items = it.getParcelableArrayList<Parcelable>(oOo00OoO_2.oOOooOo0(byteArrayOf(), 13))!!
        }
        LogUtil.logger().d(oOo00OoO_2.oOOooOo0(byteArrayOf(), 128) + items.size)
        LogUtil.logger().d(support.strings.StringDecoder.decode(byteArrayOf(), 157) + selectedPosition)
        // 设置标题文本
        binding.titleText.text = (items[selectedPosition] as WallpaperBean).value

        // Each item tap flips overlayShown: the first tap shows groupInfo and hides the preview
        // button, and the second tap reverses that.
        val stateAdapter = WallpaperItemBinder(object : WallpaperItemBinder.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                overlayShown = !overlayShown
                if (overlayShown) {
                    binding.groupInfo.visibility = View.VISIBLE
                    binding.previewProgress.visibility = View.GONE
                } else {
                    binding.groupInfo.visibility = View.GONE
                    binding.previewProgress.visibility = View.VISIBLE
                }
            }
        })

        // Registration must come before submit so that each item class resolves to its binder when
        // it is bound.
        itemAdapter.register(WallpaperBean::class, stateAdapter)
        itemAdapter.register(OtherItem::class, OtherItemBinder(this, oOo00OoO_2.oOOooOo0(byteArrayOf(), 76)))
        itemAdapter.submit(items)

        // Vertical paging means each swipe moves one full page; the page listener receives the
        // fragment so it can drive rendering.
        layoutManager = ViewPagerLayoutManager(requireActivity())
        binding.recyclerView.adapter = itemAdapter
        binding.recyclerView.layoutManager = layoutManager
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL
        layoutManager!!.pageChangeListener = PageChangeListener(this)

        updatePlayState()

        // The button acts in one of two modes, chosen by its default content: applying the current
        // wallpaper, or loading a reward ad and downloading.
        binding.previewProgress.onClickDebounced {
            when {
                binding.previewProgress.getDefaultContent() == support.strings.StringDecoder.decode(byteArrayOf(), 4) -> {
                    Analytics.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 228))
                    Analytics.log(support.strings.StringDecoder.decode(byteArrayOf(), 37))
                    when {
                        isImageItem() -> {
                            SetWallpaperDialog().show(
                                parentFragmentManager,
                                support.strings.StringDecoder.decode(byteArrayOf(), 187)
                            )
                        }

                        // Video items need wallpaperPending to be true; otherwise a toast is shown
                        // and nothing else happens.
                        isVideoItem() -> (if (wallpaperPending) {
                            LogUtil.logger().d(support.strings.StringDecoder.decode(byteArrayOf(), 187))
                            // When this app's live wallpaper service is already the system
                            // wallpaper, only a toast is shown instead of opening the chooser
                            // again.
                            if (isLiveWallpaperSet(requireContext())) {
                                Toast.makeText(
                                    AppComponentHolder.baseAppComponent.context,
                                    support.strings.StringDecoder.decode(byteArrayOf(), 49),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                LogUtil.logger().d(oOo00OoO_2.oOOooOo0(byteArrayOf(), 107))
                                // Clears the current wallpaper before launching the intent that
                                // names WallpaperService as its component extra.
                                WallpaperManager.getInstance(requireContext()).clearWallpaper()
                                val intent = Intent()
                                intent.action = support.strings.StringDecoder.decode(byteArrayOf(), 168)
                                intent.putExtra(
                                    support.strings.StringDecoder.decode(byteArrayOf(), 31),
                                    ComponentName(
                                        requireContext(),
                                        WallpaperService::class.java
                                    )
                                )
                                // The callback is stored in a static field on the service before
                                // the activity starts, which ties the service to this fragment
                                // instance.
                                WallpaperService.wallpaperCallback = LiveWallpaperCallback(this)
                                startActivity(intent)
                            }
                        } else {
                            Toast.makeText(
                                AppComponentHolder.baseAppComponent.context,
                                support.strings.StringDecoder.decode(byteArrayOf(), 178),
                                Toast.LENGTH_SHORT
                            ).show()
                        })
                    }
                }

                else -> {
                    // The reward ad load and the download start in the same click, without waiting
                    // for each other.
                    Analytics.log(support.strings.StringDecoder.decode(byteArrayOf(), 111))
                    rewardAdManager.loadRewardAd(
                        LoadingDialogFragment(),
                        childFragmentManager,
                        support.strings.StringDecoder.decode(byteArrayOf(), 79),
                        RewardAdCallback(this)
                    )
                    when {
                        // Runs on the IO dispatcher inside lifecycleScope, so the coroutine is
                        // cancelled when the fragment's lifecycle is destroyed.
                        isImageItem() -> lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                            wallpaperPending = true
                            app.ui.list.downloadImageCoroutine(this@WallpaperDetailFragment)(this)
                        }

                        isVideoItem() -> {
                            // The item's token field is used as the download URL, and the target
                            // path comes from VideoDownloader.
                            val filePath = VideoDownloader.videoDownload()
                            LogUtil.logger().d(support.strings.StringDecoder.decode(byteArrayOf(), 32) + filePath)
                            val token = (items[selectedPosition] as WallpaperBean).token
                            val callback = VideoDownloadListener(this)

                            val request = Request.Builder().url(token).build()
                            val client = HttpClientFactory.createClient(false, false)

                            // The shared byte counter starts at 0 and the 2048-byte buffer is
                            // reused for every read inside DownloadCallback.
                            val bytesRead = Ref.IntRef()
                            bytesRead.element = 0
                            val buffer = ByteArray(2048)
                            val outputFile = File(filePath)

                            // Any existing file at the path is deleted first, so the new download
                            // does not build on stale content.
                            if (outputFile.exists()) outputFile.delete()
                            // enqueue is asynchronous: OkHttp calls DownloadCallback on its own
                            // thread, and this click handler returns at once.
                            client.newCall(request)
                                .enqueue(
                                    DownloadCallback(
                                        outputFile,
                                        buffer,
                                        bytesRead,
                                        callback
                                    )
                                )
                        }
                    }

                }
            }
        }

    }

    override fun releaseResources() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
