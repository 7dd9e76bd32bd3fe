/*
 * Runs the change-background editing screen. initData reads a template index, position, title,
 * media path and an extra value from the launching intent, and passes the path and the extra value
 * to the background view model. initView then sets up the edge-to-edge window, the toolbar and
 * bottom-bar buttons, the sticker canvas, a snapping horizontal list and a thumbnail fragment.
 * From then on, LiveData from the two view models drives the screen through small observer helpers
 * built around this activity. initData must run before initView, because binding, stickerView and
 * the string fields are used there.
 */
package app.background.edit

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.photo.editor.R
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mc.cpyr.molule_change_background.sticker.StickerView
import app.session.onClickDebounced
import app.ads.feed.list.item.AdListAdapter
import core.feature.edit.background.databinding.ActivityBackgroundEditBinding
import app.changebg.edit.viewmodel.ChangeBgEditViewModel as BackgroundViewModel
import app.ui.dialog2.AdPromptDialog
import core.feature.edit.common.dialog.EditDialogFragment
import app.camera.image.MmkvHolder as LogHelper
import app.face.config.remote.ImageItem as AdDialogConfig
import app.camera.result.vm.ChangeBgMainViewModel as EditViewModel
import app.settings2.EventTracker
import core.ui.base.page.host.activity.FragmentHost
import support.strings.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.LinearSnapHelper
import io.reactivex.rxjava3.kotlin.subscribeBy as o0Oo0oo
import app.util.text.TextDecoder
import app.background.observer.ThumbnailObserver
import app.changebg.ui.edit.*
import app.core.common.event.Event
import app.face.config.remote.ImageList as AdImageList
import app.net.connection.FaceSample
import com.mc.cpyr.molule_change_background.view.fragment.ThumbnailFragment

// 换背景编辑界面
@Route(path = "/change/background/edit")
class BackgroundEditActivity : FragmentHost() {

    /**
     * INITIAL_VALUE also seeds index and position below.
     */
    companion object {
        const val INITIAL_VALUE = 0
        /** Read by the helpers; nothing counts in it yet. */
        var counter = INITIAL_VALUE
    }

    /**
     * Assigned in initData by setContentView. Any earlier access throws, including through the
     * lazy stickerView.
     */
    lateinit var binding: ActivityBackgroundEditBinding
    /**
     * Filled from the extras in initData. getInt gives 0 for a missing key, so both also stay 0
     * when the activity starts without extras.
     */
    private var index = INITIAL_VALUE
    private var position = INITIAL_VALUE
    var hasChanged = false
    /**
     * Both view models come from NewInstanceFactory and are kept by this activity's
     * ViewModelStore. The lazy delegate creates each one on first use, which for
     * backgroundViewModel is in initData.
     */
    val editViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(EditViewModel::class.java)
    }
    val backgroundViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(BackgroundViewModel::class.java)
    }

    /**
     * Set only when the intent carries extras. initView checks extraValue and title with
     * isInitialized before reading them.
     */
    private lateinit var mediaPath: String
    lateinit var extraValue: String
    private lateinit var title: String

    /**
     * True from the first touch on the list until its scrolling settles to idle.
     */
    var isEditing = false

    val itemAdapter by lazy { AdPromptDialog() }
    var items: MutableList<AdDialogConfig> = ArrayList()
    var count = 0
    lateinit var adapter: AdListAdapter
    /**
     * Horizontal and not reversed: items run left to right.
     */
    val layoutManager by lazy { LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) }

    var selectionMap = HashMap<Int, List<Int>>()
    val stickerView: StickerView by lazy { binding.stickerView }
    var selectedIndex = -1
    // the thumbnail strip of the first category
    private var thumbnails: ThumbnailFragment? = null

    override fun initData(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_background_edit)
        val extras = intent.extras
        extras?.let {
            // Each extra is read under a decoded key and written to the log after a decoded
            // prefix.
            index = it.getInt(TextDecoder.decode(byteArrayOf(), 195))
            LogHelper.logger().d(TextDecoder.decode(byteArrayOf(), 204) + index)
            position = it.getInt(TextDecoder.decode(byteArrayOf(), 78))
            LogHelper.logger().d(StringDecoder.decode(byteArrayOf(), 247) + position)
            title = it.getString(TextDecoder.decode(byteArrayOf(), 197)).toString()
            LogHelper.logger().d(TextDecoder.decode(byteArrayOf(), 44) + title)
            mediaPath = it.getString(StringDecoder.decode(byteArrayOf(), 118)).toString()
            LogHelper.logger().d(StringDecoder.decode(byteArrayOf(), 171) + mediaPath)
            extraValue = it.getString(StringDecoder.decode(byteArrayOf(), 141)).toString()
            LogHelper.logger().d(TextDecoder.decode(byteArrayOf(), 32) + extraValue)
            // LiveData keeps these values, so the mediaPath and extraValue observers added in
            // initView receive them as soon as they start observing.
            backgroundViewModel.extraValue.value = extraValue
            backgroundViewModel.mediaPath.value = mediaPath
        }

    }


    /**
     * 初始化视图组件并设置点击事件监听器
     *
     * 本方法主要用于初始化与UI相关的组件，设置全屏沉浸式体验，并为各个按钮设置点击事件监听器
     */
    override fun initView() {
        // 设置状态栏颜色为完全透明，以覆盖状态栏背景
        window.statusBarColor = Color.TRANSPARENT

        // 让内容布局延伸到状态栏下方
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        // 如果系统版本高于或等于28，设置窗口的布局参数，以允许内容渲染到凹槽区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are read, changed and assigned back, because assigning
            // window.attributes is what makes the window apply the new cutout mode.
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        // 使用浅色状态栏，内容仍延伸到状态栏下方
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // Records that the screen was opened, under a decoded event name.
        EventTracker.onEvent(StringDecoder.decode(byteArrayOf(), 111))

        // 设置贴纸视图的属性，并在更改后重新绘制视图
        stickerView.roundedCorner = false
        // invalidate redraws from this thread. After enhanceMode changes, postInvalidate queues
        // another redraw on the UI thread.
        stickerView.invalidate()
        stickerView.enhanceMode = true
        stickerView.postInvalidate()

        // 设置返回按钮的点击事件监听器
        binding.backButton.onClickDebounced {
            finish()
        }

        binding.toolbar.titleText.onClickDebounced {
            showEditDialog(title, extraValue)
        }
        binding.toolbar.optionButton.onClickDebounced {
            // Each click builds a new handler around this activity and calls it with the clicked
            // view. The confirm, reset and gallery buttons follow the same pattern.
            PageOpenLambda(this)(it)
        }
        binding.toolbar.confirmButton.onClickDebounced {
            FragmentOpenLambda(this)(it)
        }
        binding.bottomBar.resetButton.onClickDebounced {
            ResetEditPanelLambda(this)(it)
        }
        binding.bottomBar.galleryButton.onClickDebounced {
            OpenGalleryLambda(this)(it)
        }

        // Runs on the main dispatcher. When no extras arrived, extraValue is unset and background
        // loading is skipped.
        MainScope().launch {
            if (::extraValue.isInitialized) loadBackground(this@BackgroundEditActivity)
        }

        // A new helper is built for every emission and given the value. The other lambda observers
        // here do the same.
        backgroundViewModel.stepState.observe(this) {
            StateObserver<Event<FaceSample>?>(this).onChanged(it)
        }

        backgroundViewModel.mediaPath.observe(this) {
            FragmentTextObserver<String>(this).onChanged(it)
        }

        backgroundViewModel.extraValue.observe(this) {
            TextUpdateObserver<String>(this).onChanged(it)
        }

        // Only 1 and 0 are acted on. Any other value leaves the loading dialog as it is.
        backgroundViewModel.loadingState.observe(this) {
            when (it) {
                1 -> showLoadingDialog()
                0 -> closeLoadingDialog()
            }
        }

        backgroundViewModel.saveState.observe(this) {
        }

        backgroundViewModel.stickerState.observe(this) {
            StickerBitmapObserver<String>(this).onChanged(it)
        }
        // a failed cut-out asks whether to pick another photo
        backgroundViewModel.segmentState.observe(this, StickerResultObserver(this))

        // a background picked on a strip, and the picked template's title
        backgroundViewModel.selectedBackground.observe(this, TextUpdateObserver(this))
        backgroundViewModel.selectedTitle.observe(this, TitleObserver(this))
        // The fragment gets an empty title when no extras set one. commitNow attaches it
        // synchronously. thumbnails is assigned before the typeNames observer is registered, so
        // the non-null assertion there finds it set.
        thumbnails = ThumbnailFragment.newInstance(if (::title.isInitialized) title else "")
        supportFragmentManager.beginTransaction().replace(R.id.thumbnail_container, thumbnails!!).commitNow()

        adapter = AdListAdapter(items)

        // 初始化 RecyclerView 和 Adapter
        binding.listLayout.recyclerView.adapter = adapter
        binding.listLayout.recyclerView.layoutManager = layoutManager
        // LinearSnapHelper makes a drag or fling come to rest with the item nearest the list's
        // center lined up.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.listLayout.recyclerView)

        // 设置 Adapter 的点击事件
        adapter.setOnItemClickListener(OnItemClickListener { a, v, p ->
            ItemClickHandler(this).onItemChildClick(a, v, p)
        })

        // Returning false leaves the touch unconsumed, so the list still scrolls. The flag only
        // records that the user is moving it.
        binding.listLayout.recyclerView.setOnTouchListener { _, _ ->
            isEditing = true
            false
        }
        binding.listLayout.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isEditing = false
                }
            }
        })
        // A second listener beside the one above. Both receive every scroll event.
        binding.listLayout.recyclerView.addOnScrollListener(RecyclerScrollListener(this))

        // Loading starts before the observers are added. LiveData still hands them its latest
        // value when they attach, so a result that arrives early is not lost.
        editViewModel.loadBackgrounds()
        editViewModel.selectedBackground.observe(this) {
            StickerGroupObserver<AdImageList>(this).onChanged(it)
        }
        editViewModel.typeNames.observe(this) {
            // the names come with every list: the tabs are made anew
            binding.tabs.tabLayout.removeAllTabs()
            // Clearing the listeners as well as the tabs keeps selection callbacks from piling up
            // each time a new name list arrives.
            binding.tabs.tabLayout.clearOnTabSelectedListeners()
            TabTitlesObserver<List<String>>(this).onChanged(it)
            val list = editViewModel.selectedBackground.value
            // For example, names [A, B] with a loaded list refresh the first strip with A and that
            // list. An empty name list, or no list yet, skips the refresh.
            if (list != null && it.isNotEmpty()) ThumbnailObserver<AdImageList>(thumbnails!!, it[0]).onChanged(list)
        }
    }

    /**
     * Puts title and content into the dialog's arguments under decoded keys and shows it for a
     * result. Any emission from showForResult sets hasChanged, whatever value it carries.
     */
    fun showEditDialog(title: String, content: String) {
        EventTracker.onEvent(StringDecoder.decode(byteArrayOf(), 97))
        val bundle = Bundle()
        bundle.putString(TextDecoder.decode(byteArrayOf(), 22), title)
        bundle.putString(StringDecoder.decode(byteArrayOf(), 158), content)
        EditDialogFragment().run {
            arguments = bundle
            showForResult(supportFragmentManager, TextDecoder.decode(byteArrayOf(), 253)).o0Oo0oo {
                hasChanged = true
            }
        }
    }

}
