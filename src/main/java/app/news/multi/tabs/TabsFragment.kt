/*
 * Shows a tab strip over a view pager, with one news list page per channel. loadContent reads a
 * tab index and a provider name from the fragment arguments, calls onCreate on the provider the
 * view model returns for that name, then shows the loading view and asks the view model to load
 * tabs in a coroutine. Results come back through tabResults, which is observed for the view's
 * lifetime. The same provider gets onResume and onDestroy calls, and its name is handed to every
 * page the adapter builds.
 */
package app.news.multi.tabs

import android.news.client.R
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.news.single.NewsSingleFragment
import app.util.text.codec.bytes.ByteStringDecoder
import app.ui.base2.ApiViewModel
import app.ui.binding.base.BindingFragment
import app.module.common.support.core.CoreManager
import app.base.log.LogLevel
import app.payload.parcel.StringPair
import app.base.log.LogFactory as Logger
import app.ui.binding2.TabBinding
import app.module.news.ui.state.holder.HomeStateHolder
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.FragmentStatePagerAdapter
import o000OO0O.oOOoOOOo.oOo00OoO_2

class TabsFragment : BindingFragment<TabBinding, NewsMultiViewModel>() {
    /**
     * Stays -1 until loadContent runs, and becomes 0 when there are no arguments.
     */
    var tabIndex = -1
    var tab: String = ""
    override fun getLayoutId(): Int = R.layout.fragment_news_tabs

    private val viewModel: NewsMultiViewModel
        @JvmName("tabsViewModel") get() = getViewModel()

    override fun loadContent() {
        // Missing arguments give index 0, which onDestroyView treats specially.
        tabIndex = arguments?.getInt(ByteStringDecoder.decode(byteArrayOf(), 80)) ?: 0
        tab = arguments?.getString(
            ByteStringDecoder.decode(byteArrayOf(), 197),
            ""
        ) ?: ""
        // 获取tab对应的对象，获取到了就调用onCreate
        viewModel.getTab(tab)?.onCreate()
        loadTabs()
    }

    override fun setupViews() {
        binding.tabLayout.run {
            // Selecting a tab moves the pager to that tab's position.
            val listener = TabPageListener(binding.viewPager)
            // 设置tab的事件处理
            addOnTabSelectedListener(listener)
        }
        // Tab titles come from the pager adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.errorLayout.retryView.setOnClickListener(
            RetryClickListener(
                this
            )
        )
    }

    /**
     * Built on first access, so both adapter getters return this one instance.
     */
    private val pages by lazy {
        PagesAdapter(childFragmentManager)
    }

    inner class PagesAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, 1) {
        /**
         * While null, getCount is 0 and the pager shows no pages.
         */
        @JvmField var tabs: List<StringPair>? = null;
        override fun getCount(): Int = tabs?.size ?: 0

        // one news list per channel, fed from the provider of this page
        override fun getItem(position: Int) = NewsSingleFragment.newInstance(tab, tabs!![position])

        /**
         * The title is the pair's key.
         */
        override fun getPageTitle(position: Int): CharSequence? = tabs?.get(position)?.key

    }

    fun loadTabs() {
        Logger.log(
            LogLevel.DEBUG,
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 204),
            ByteStringDecoder.decode(byteArrayOf(), 238) + this
        )
        // Shows the loading view and hides retry before each request, including retries.
        binding.loadingView.visibility = View.VISIBLE
        binding.errorLayout.retryView.visibility = View.GONE
        val vm = viewModel
        // Copied into locals so the coroutine loads the index that was current at call time.
        val index = tabIndex
        vm.launch {
            vm.loadTab(index)
        }
    }

    fun getPagesAdapter(): PagesAdapter = pages

    fun getPagerAdapter(): PagesAdapter = pages

    override fun createViewModel(): NewsMultiViewModel {
        val factory = NewsMultiViewModelFactory()
        // Scoped to this fragment's viewModelStore, so each TabsFragment has its own view model.
        return ViewModelProvider(viewModelStore, factory).get(NewsMultiViewModel::class.java)
    }

    override fun observeData() {
        // Bound to viewLifecycleOwner, so results stop arriving after onDestroyView.
        viewModel.tabResults.observe(
            viewLifecycleOwner,
            TabsChangedObserver(
                this
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.getTab(tab)?.onDestroy()
        val index = tabIndex
        CoreManager.getInstance()
        // Only the index-0 instance clears the home state holder.
        if (index == 0) {
            HomeStateHolder.getInstance().update(null)
        }
    }

    class TabPageListener(val viewPager: ViewPager) :
        TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab leaves the pager unchanged.
            if (tab == null) {
                return
            }
            val index = tab.position

            viewPager.currentItem = index
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getTab(tab)?.onResume()
    }

    companion object
}
