/*
 * Runs the magic-camera home screen. It builds a four-entry grid of face effects, sets up the
 * toolbar, header and tab styling, and shows or hides the loading views as events arrive from a
 * view model scoped to the activity. onCreateView attaches the view-model observers and the
 * app-bar and click helpers. initData fills faceItemList, binds it to the grid adapter and calls
 * initViews to set up the toolbar. Tapping a face stores its type in FaceConfig, logs an event and
 * navigates through ARouter, while onResume registers the loading-state observer and may show a
 * progress dialog based on a stored counter.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.magic.camera.R
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.lib_camera.FaceType
import com.tz.gg.pipe.h5.H5Play
import app.base.di.AppComponentHolder
import app.countdown.dialog.RewardAdManager
import app.camera.module.base.mvvm.BaseBindingFragment
import app.feature.modules.base.mvvm.ViewModelBase as BaseViewModel
import app.feature.modules.base.mvvm.LoadNewsAction
import app.feature.modules.base.mvvm.ErrorEvent
import app.feature.modules.base.mvvm.EmptyEvent
import app.camera.face.dispatch.FaceConfig
import app.camera.module.common.dialog.ProgressDialogFragment
import app.camera.module.common.log.CameraLog
import app.settings2.MmkvStore
import app.camera.result.vm.ChangeBgMainViewModel
import app.camera.module.magic.databinding.MagicCameraBinding
import app.face.result.FaceKey
import app.wallpaper.adapter.LottieItemAdapter
import app.gallery.ui.ScrollToTopClickListener as ActionButtonClickListener
import app.gallery.ui.ToolbarOffsetListener as AppBarOffsetListener
import app.gallery.ui.CameraPageFragment
import app.gallery.ui.ToolbarScrollObserver as PageConfigObserver
import app.gallery.ui.PagerSetupObserver as PageListObserver
import app.gallery.ui.LaunchIntentOnClick as TitleClickAction
import support.strings.StringDecoder
import app.session.navigateToRoute
import app.session.onClickDebounced
import app.navigation.Navigator
import app.bootstrap.EventDispatcher
import support.strings.StringDecoder as ByteDecoder
import app.ext.size.dp2px

// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/magic/camera/home")
class MagicCameraFragment : BaseBindingFragment<MagicCameraBinding>() {

    /**
     * The view model is scoped to the hosting activity, so fragments of the same activity share
     * one instance and its LiveData; NewInstanceFactory can only build view models with a
     * no-argument constructor.
     */
    val activityViewModel: ChangeBgMainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(ChangeBgMainViewModel::class.java)
    }

    /**
     * Hands the base class the same activity-scoped instance, so base and subclass observe one
     * shared state.
     */
    override fun getViewModel(): BaseViewModel = activityViewModel

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewPagerAdapter: FragmentStateAdapter
    var currentInsetTop: Int = 0
    var pageIndex: Int = 0

    /**
     * Created empty on first access; observeUIState clears it when an ErrorEvent arrives.
     */
    val faceItems: MutableList<CameraPageFragment> by lazy { mutableListOf() }

    /**
     * 最后点击时间
     */
    var lastClickTime: Long = 0
    /**
     * Assigned in initData; the grid's click listener is attached through it, so it must exist
     * before that listener is set.
     */
    lateinit var faceAdapter: LottieItemAdapter

    private val presenterLazy: RewardAdManager by lazy {
        RewardAdManager(this)
    }

    /**
     * Entries are appended in display order, and the click listener indexes this list by adapter
     * position, so it must stay in step with the adapter's data.
     */
    var faceItemList: MutableList<FaceKey> = ArrayList()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MagicCameraBinding {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        return MagicCameraBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base onCreateView inflates through createBinding, so binding can be used from this
        // line on.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        CameraLog.logger.log(ByteDecoder.decode(byteArrayOf(), 247))
        // 头部布局不随 AppBarLayout 滚动
        (binding.headerLayout.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        // Observers are bound to viewLifecycleOwner, so they stop receiving updates once this view
        // is destroyed and are not leaked across view recreations.
        activityViewModel.typeNames.observe(viewLifecycleOwner, PageListObserver(this))
        activityViewModel.selectedBackground.observe(viewLifecycleOwner, PageConfigObserver(this))
        // Each helper receives this fragment so it can reach its binding and state.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))
        binding.actionButton.setOnClickListener(ActionButtonClickListener(this))
        binding.topBar.titleView.onClickDebounced(TitleClickAction)
        return view
    }

    override fun onPageReady() {
    }

    fun initViews() {
        // 工具栏
        val toolbar = this.binding.topBar.topBar

        // 设置工具栏的背景色
        toolbar.setBackgroundColor(toolbar.context.resources.getColor(com.qq.e.R.color.white))

        // 工具栏左侧留出 8dp 内边距
        if (isAdded) {
            // dp2px converts 8dp to pixels for the screen density, e.g. 16px at density 2.0; the
            // isAdded check guards requireContext, which throws when the fragment is detached.
            binding.topBar.topBar.updatePadding(left = dp2px(requireContext(), 8))
        }

        // 将Toolbar作为当前界面的ActionBar
        val compatActivity = requireActivity() as? AppCompatActivity
        // The safe cast means a host that is not an AppCompatActivity skips both ActionBar calls
        // instead of crashing.
        compatActivity?.setSupportActionBar(toolbar)
        // Hides the up arrow; the dedicated back button below handles leaving the screen.
        compatActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Logs the tap first, then navigates with two decoded route arguments; requireContext is
        // read inside the click, when the fragment is attached.
        binding.topBar.backButton.setOnClickListener {
            EventDispatcher.log(ByteDecoder.decode(byteArrayOf(), 94))
            val context = requireContext()
            navigateToRoute(
                context,
                StringDecoder.decode(byteArrayOf(), 233),
                StringDecoder.decode(byteArrayOf(), 139)
            )
        }

        // 设置播放按钮点击事件
        binding.topBar.playButton.setOnClickListener { _ ->
            EventDispatcher.log(ByteDecoder.decode(byteArrayOf(), 116))
            // 宿主为Activity时打开H5页面
            if (activity is Activity) {
                // A null result from resolve skips opening the H5 page.
                val play = Navigator.resolve(ByteDecoder.decode(byteArrayOf(), 35)) as H5Play?
                if (play != null) {
                    play.open(requireContext())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        CameraLog.logger.log(ByteDecoder.decode(byteArrayOf(), 120))
        // The loading-state observer is registered here, in onResume, rather than in onCreateView.
        observeUIState()

        val key = StringDecoder.decode(byteArrayOf(), 127)
        // decodeLong returns the 0L default when the key is missing, so no dialog appears then; a
        // stored 1 also shows nothing, while 2 or more shows the dialog.
        val storedValue = MmkvStore.instance.mmkv.decodeLong(key, 0L)
        if (storedValue >= 2) {
            CameraLog.logger.log(StringDecoder.decode(byteArrayOf(), 80))
            val progressDialog = ProgressDialogFragment()
            // The dialog is attached to the parent fragment manager under a decoded tag.
            progressDialog.showDialog(parentFragmentManager, ByteDecoder.decode(byteArrayOf(), 182))
        }

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // Logs entry, then the running application's package name, which also drives the branch
        // below.
        CameraLog.logger.log(ByteDecoder.decode(byteArrayOf(), 146))
        CameraLog.logger.log(
            ByteDecoder.decode(byteArrayOf(), 218) +
                AppComponentHolder.baseAppComponent.application().packageName
        )

        // 特定包名下隐藏标题和返回按钮
        if (AppComponentHolder.baseAppComponent.application().packageName ==
            ByteDecoder.decode(byteArrayOf(), 37)
        ) {
            // GONE removes the title from layout, while INVISIBLE keeps the back button's space so
            // the bar does not shift.
            binding.topBar.titleView.visibility = View.GONE
            binding.topBar.backButton.visibility = View.INVISIBLE
            binding.topBar.subtitleView.text = ByteDecoder.decode(byteArrayOf(), 133)
        }

        // Runs after the package check, so toolbar setup happens whether or not the branch was
        // taken.
        initViews()

        // The order of these four adds fixes grid positions 0 to 3, which the click listener
        // relies on.
        faceItemList.add(
            FaceKey(
                FaceType.BACK_CHILDHOOD,
                R.drawable.ic_face_back_childhood,
                FaceType.BACK_CHILDHOOD.value,
                ByteDecoder.decode(byteArrayOf(), 83)
            )
        )

        faceItemList.add(
            FaceKey(
                FaceType.SWAP_GENDER,
                R.drawable.ic_face_swap_gender,
                FaceType.SWAP_GENDER.value,
                ByteDecoder.decode(byteArrayOf(), 230)
            )
        )

        faceItemList.add(
            FaceKey(
                FaceType.CARTOON,
                R.drawable.ic_face_cartoon,
                FaceType.CARTOON.value,
                ByteDecoder.decode(byteArrayOf(), 1)
            )
        )

        faceItemList.add(
            FaceKey(
                FaceType.AGE_CHANGE,
                R.drawable.ic_face_age_change,
                FaceType.AGE_CHANGE.value,
                StringDecoder.decode(byteArrayOf(), 254)
            )
        )


        faceAdapter = LottieItemAdapter(faceItemList)
        binding.topBar.faceRecycler.adapter = faceAdapter
        if (isAdded) {
            // Two spans lay the four entries out as a 2 by 2 grid.
            binding.topBar.faceRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        }

        // lastClickTime starts at 0, so the first tap passes the check. It is then updated on
        // every tap, including ignored ones: with taps at 0, 800 and 1600 ms, only the first
        // passes, since each later gap is 800 ms, not over 1000.
        faceAdapter.setOnItemClickListener { _, _, position ->
            val currentTime = System.currentTimeMillis()
            // 防抖，1秒内不重复点击
            if (currentTime - lastClickTime > 1000) {
                val type = faceItemList[position].type
                FaceConfig.setType(type)
                CameraLog.logger.log(ByteDecoder.decode(byteArrayOf(), 77) + type)
                // 按功能类型上报点击事件
                when (type.ordinal) {
                    0 -> EventDispatcher.log(ByteDecoder.decode(byteArrayOf(), 101))
                    1 -> EventDispatcher.log(ByteDecoder.decode(byteArrayOf(), 224))
                    2 -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 96))
                    3 -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 21))
                }
                // FaceConfig.setType has already stored the chosen type before this navigation
                // starts.
                ARouter.getInstance().build(ByteDecoder.decode(byteArrayOf(), 250)).navigation()

            }


            lastClickTime = currentTime
        }


        // The footer image is hidden, but its debounced listener is still attached and works if it
        // is made visible.
        binding.footer.footerImage.visibility = View.GONE
        binding.footer.footerImage.onClickDebounced {
            EventDispatcher.log(ByteDecoder.decode(byteArrayOf(), 82))
            if (activity is Activity) {
                val play = Navigator.resolve(ByteDecoder.decode(byteArrayOf(), 42)) as H5Play?
                if (play != null) {
                    play.open(requireContext())
                }
            }

        }


    }


    /**
     * 设置Tab的选中/未选中样式
     * @param tab TabLayout.Tab，其 customView 的 tag 为显示文字的 TextView
     * @param occurrenceIndex 是否为选中状态
     */
    fun updateTabStyle(tab: TabLayout.Tab?, occurrenceIndex: Boolean) {
        // Expects the custom view's tag to hold the TextView; any other tag, or a null tab, gives
        // null and both branches leave the tab unchanged.
        val tabCustomView = tab?.customView?.tag as? TextView
        if (occurrenceIndex) {
            if (tabCustomView != null) {
                // If the tab has no text, toString on the null value sets the literal text "null".
                tabCustomView.text = tab?.text.toString()
                // Both states use 20dp text; they differ only in colour, weight and background
                // drawable.
                tabCustomView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
                tabCustomView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 31)))
                tabCustomView.typeface = Typeface.DEFAULT_BOLD
                tabCustomView.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.tab_selected_bg
                )
            }
        } else if (tabCustomView != null) {
            tabCustomView.text = tab?.text.toString()
            tabCustomView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            tabCustomView.typeface = Typeface.DEFAULT
            tabCustomView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 223)))
            tabCustomView.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.tab_normal_bg
            )
        }

    }


    /**
     * 根据加载状态切换进度条和提示文字的显示
     */
    private fun observeUIState() {
        // LoadNewsAction shows the progress bar and text, while EmptyEvent and ErrorEvent hide
        // them; other event types change nothing.
        activityViewModel.events.observe(viewLifecycleOwner) { state ->
            if (state is LoadNewsAction) {
                CameraLog.logger.log(ByteDecoder.decode(byteArrayOf(), 152))
                binding.progressBar.visibility = View.VISIBLE // 显示进度条
                binding.loadingText.visibility = View.VISIBLE
            } else if (state is EmptyEvent) {
                CameraLog.logger.log(ByteDecoder.decode(byteArrayOf(), 139))
                binding.progressBar.visibility = View.GONE // 隐藏进度条
                binding.loadingText.visibility = View.GONE
            } else if (state is ErrorEvent) {
                CameraLog.logger.log(ByteDecoder.decode(byteArrayOf(), 99))
                binding.progressBar.visibility = View.GONE
                binding.loadingText.visibility = View.GONE
                // An error also empties the page-fragment list held by this fragment.
                faceItems.clear()
            }
        }
    }

    override fun onRefresh() {
    }

}
