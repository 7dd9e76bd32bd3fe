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
import core.common.view.click.onClickDebounced
import app.ads.feed.list.item.AdListAdapter
import core.feature.edit.background.databinding.ActivityBackgroundEditBinding
import core.feature.edit.background.page.viewmodel.BackgroundViewModel
import app.ui.dialog2.AdPromptDialog
import core.feature.edit.common.dialog.EditDialogFragment
import core.feature.edit.common.log.LogHelper
import core.feature.edit.common.model.AdDialogConfig
import core.feature.edit.common.viewmodel.EditViewModel
import core.stats.event.tracker.EventTracker
import core.ui.base.page.host.activity.FragmentHost
import support.strings.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import o000OO0O.oO0OOoo0.ooO00oo.OO000O
import o000OO0O.oO0OOoo0.ooO00oo.o0OoOOO0_2
import o0OO0oO.oo0oOo0.oo0oOo0.o00oooo.o0Oo0oo
import app.util.text.TextDecoder

// 换背景编辑界面
@Route(path = "/change/background/edit")
class BackgroundEditActivity : FragmentHost() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private lateinit var binding: ActivityBackgroundEditBinding
    private var index = INITIAL_VALUE
    private var position = INITIAL_VALUE
    private var hasChanged = false
    val editViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(EditViewModel::class.java)
    }
    val backgroundViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(BackgroundViewModel::class.java)
    }

    private lateinit var mediaPath: String
    private lateinit var extraValue: String
    private lateinit var title: String

    private var isEditing = false

    private val itemAdapter by lazy { AdPromptDialog() }
    private var items: MutableList<AdDialogConfig> = ArrayList()
    private var count = 0
    private lateinit var adapter: AdListAdapter
    private val layoutManager by lazy { LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) }

    private var selectionMap = HashMap<Int, List<Int>>()
    val stickerView: StickerView by lazy { binding.stickerView }
    private var selectedIndex = -1

    override fun initData(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_background_edit)
        val extras = intent.extras
        extras?.let {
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
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        // 使用浅色状态栏，内容仍延伸到状态栏下方
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        EventTracker.onEvent(StringDecoder.decode(byteArrayOf(), 111))

        // 设置贴纸视图的属性，并在更改后重新绘制视图
        stickerView.roundedCorner = false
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
        }
        binding.toolbar.confirmButton.onClickDebounced {
        }
        binding.bottomBar.resetButton.onClickDebounced {
        }
        binding.bottomBar.galleryButton.onClickDebounced {
        }

        MainScope().launch {
        }

        backgroundViewModel.stepState.observe(this) {
        }

        backgroundViewModel.mediaPath.observe(this) {
        }

        backgroundViewModel.extraValue.observe(this) {
        }

        backgroundViewModel.loadingState.observe(this) {
            when (it) {
                1 -> showLoadingDialog()
                0 -> closeLoadingDialog()
            }
        }

        backgroundViewModel.saveState.observe(this) {
        }

        backgroundViewModel.stickerState.observe(this) {
        }

        adapter = AdListAdapter(items)

        // 初始化 RecyclerView 和 Adapter
        binding.listLayout.recyclerView.adapter = adapter
        binding.listLayout.recyclerView.layoutManager = layoutManager
        val snapHelper: OO000O = o0OoOOO0_2()
        snapHelper.oo0oOo0(binding.listLayout.recyclerView)

        // 设置 Adapter 的点击事件
        adapter.o0Oo0oo = OnItemClickListener { _, _, _ ->
        }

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

        editViewModel.loadData()
        editViewModel.editStarted.observe(this) {
        }
        editViewModel.editClosed.observe(this) {
        }
    }

    private fun showEditDialog(title: String, content: String) {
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
