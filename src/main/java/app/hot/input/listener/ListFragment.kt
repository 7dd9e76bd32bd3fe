/*
 * Shows one hot-search entry's list screen, with the item and name read from the fragment
 * arguments. loadContent stores them in HotNewsViewModel, resolves activeTab through
 * ProviderRegistry and requests the first page. setupViews makes the window draw edge to edge and
 * wires pull-to-refresh, load-more and retry. All three actions end in loadHotNews: true for a
 * fresh page, false to append. observeData sends refreshChannel and appendChannel results to their
 * own observers.
 */
package app.hot.input.listener

import android.graphics.Color
import android.hotsearch.app.R
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import support.strings.StringDecoder
import ad.request.loader.impl.FeedAdLoader
import app.core.common.module.fragment.ProviderRegistry
import app.ui.binding.base.BindingFragment
import app.ui.binding.base.binding
import app.file.util.ThemeColorResolver
import app.ui.binding2.ListBinding2 as HotListBinding
import app.ad.callback.RecyclerSetup
import lib.widget.kit.recycler.base.QuickListAdapter as NewsRepository
import app.util.text.TextDecoder
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * 热搜列表Fragment
 * 显示热搜列表和信息流广告
 */

class ListFragment : BindingFragment<HotListBinding, HotNewsViewModel>() {
    
    companion object {
        // Decodes two strings when the class is loaded; the results are not used
        init {
            StringDecoder.decode(byteArrayOf(), 95)
            TextDecoder.decode(byteArrayOf(), 160)
        }
    }
    

    // Adapter bound to the search keyword and the feed ad provider of the view model
    val presenter: NewsRepository by lazy {
        val adapter = NewsRepository()
        // Since presenter is lazy, these linkers take searchQuery and activeTab as they are on
        // first access, so reading it before loadContent assigns them binds the earlier values.
        RecyclerSetup.attachLinkerByName(requireActivity(), adapter, viewModel().searchQuery)
        RecyclerSetup.attachLinker(requireActivity(), adapter, viewModel().activeTab)
        adapter
    }
    

    override fun loadContent() {
        // Both values become an empty string when arguments are null or the key is absent; hotItem
        // drives the query and registry lookup, name the title and channel id.
        val hotItem = arguments?.getString(TextDecoder.decode(byteArrayOf(), 196), "") ?: ""
        val name = arguments?.getString(TextDecoder.decode(byteArrayOf(), 56), "") ?: ""

        binding().tvTitle.setText(name)
        // The spinner is shown up front because loadHotNews(true) below starts the first page.
        binding().refreshLayout.isRefreshing = true
        val model = viewModel()
        model.searchQuery = hotItem
        model.channelId = name
        // activeTab is nullable, as the safe call in refreshData shows.
        model.activeTab = ProviderRegistry.getInstance().lookup(hotItem)
        

        // isAdReady is consulted only when isAdCached reports no ad for its key.
        if (!FeedAdLoader.getInstance().isAdCached(StringDecoder.decode(byteArrayOf(), 114))) {
            FeedAdLoader.getInstance().isAdReady(StringDecoder.decode(byteArrayOf(), 229))
        }
        
        model.loadHotNews(true)
    }
    

    override fun setupViews() {
        (activity?.window)?.apply {
            statusBarColor = Color.TRANSPARENT
            // A stable fullscreen layout lets content draw beneath the transparent status bar.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            

            // Cutout modes exist only from API 28, so older devices skip this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = 
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
        

        binding().emptyState.emptyView.visibility = View.GONE
        

        binding().ivBack.setOnClickListener { activity?.finish() }
        

        binding().refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                ThemeColorResolver.resolveColorPrimary(requireContext())
            )
        )
        
        // 初始化RecyclerView
        binding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Orientation 1 is vertical, matching the default LinearLayoutManager, so dividers fall
        // between rows.
        binding().recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1))
        
        // 设置刷新监听
        binding().refreshLayout.setOnRefreshListener { refreshData() }
        
        // 设置加载更多监听
        binding().refreshLayout.setOnLoadListener {
            // Passing false appends the next page instead of reloading.
            viewModel().loadHotNews(false)
        }
        
        // 设置加载失败重试监听
        binding().emptyState.emptyView.setOnClickListener { viewModel().loadHotNews(true) }
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // The current provider is stopped before the list reloads.
        viewModel().activeTab?.onStop()
        binding().emptyState.emptyView.visibility = View.GONE
        // The guard leaves the flag alone when a pull gesture has already set it.
        if (!binding().refreshLayout.isRefreshing) {
            binding().refreshLayout.isRefreshing = true
        }
        viewModel().loadHotNews(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hot_list
    }

    /**
     * 观察数据
     */
    override fun observeData() {
        // Bound to the view lifecycle, so the observers detach when the view is destroyed and
        // reattach when it is recreated.
        viewModel().refreshChannel.observe(viewLifecycleOwner, RefreshObserver(this))
        viewModel().appendChannel.observe(viewLifecycleOwner, LoadMoreObserver(this))
    }

    /**
     * 创建ViewModel
     */
    override fun createViewModel(): HotNewsViewModel {
        // Scoped to this fragment's store, so one HotNewsViewModel survives configuration changes.
        return ViewModelProvider(viewModelStore, ViewModelFactory()).get(HotNewsViewModel::class.java)
    }
}
