/*
 * Shows one news list in a fragment. loadContent reads the news id and an optional pair argument
 * from the fragment arguments and then starts a load. setupViews wires the refresh layout, the
 * list and the reload button to listener objects that each receive this fragment. observeData
 * connects the view model's results and updates to observers. loadData is the shared entry point
 * for a reload: it stops any item the view model tracks for newsId, shows the spinner and launches
 * loadNewsCoroutine.
 */
package app.news.single

import android.os.Bundle
import android.newsapp.client.R
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.callback.RecyclerSetup
import app.file.util.ThemeColorResolver
import app.payload.parcel.StringPair
import app.ui.base2.ApiViewModel
import app.ui.binding.base.BindingFragment
import app.ui.binding2.ListBinding
import o000OO0O.oOOoOOOo.oOo00OoO_2
import lib.widget.kit.recycler.base.QuickListAdapter
import oOOOOo0.o000000.ooO0Oooo.oo0oOo0.oo0oOo0.oo0oOo0

class NewsSingleFragment : BindingFragment<ListBinding, ApiViewModel>() {

    @JvmField
    var newsId: String = ""
    var newsArgs: StringPair? = null
    @get:JvmName("getNewsAdapter")
    val newsRepository: QuickListAdapter by lazy {
        QuickListAdapter().also {
            val act = requireActivity()
            RecyclerSetup.attachLinkerByName(act, it, newsId)
            val act2 = requireActivity()
            RecyclerSetup.attachLinker(act2, it, (getViewModel() as NewsSingleViewModel).findItem(newsId))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.iyu
    }

    override fun loadContent() {
        // If the arguments are missing, or the key is missing, newsId stays an empty string.
        newsId = arguments?.getString(oOo00OoO_2.oOOooOo0(byteArrayOf(), 69), "") ?: ""
        // Stays null when the arguments hold no parcelable under this key.
        newsArgs = arguments?.getParcelable(oOo00OoO_2.oOOooOo0(byteArrayOf(), 224))
        loadData()
    }

    override fun setupViews() {
        binding.errorLayout.reloadView.visibility = View.GONE
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), ThemeColorResolver.getThemeColorRes(requireContext()))
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1))
        // Each listener gets this fragment so it can call back into it.
        binding.refreshLayout.setOnRefreshListener(PullRefreshListener(this))
        binding.refreshLayout.setOnLoadListener(LoadRetryAction(this))
        binding.errorLayout.reloadView.setOnClickListener(ReloadClickListener(this))
    }

    override fun createViewModel(): ApiViewModel {
        // The view model lives in this fragment's own store, and the casts to NewsSingleViewModel
        // elsewhere depend on this factory's result.
        return ViewModelProvider(viewModelStore, NewsSingleViewModelFactory()).get(NewsSingleViewModel::class.java)
    }

    override fun observeData() {
        val viewModel = (getViewModel() as NewsSingleViewModel)
        viewModel.results.observe(viewLifecycleOwner, ListResultObserver(this))
        viewModel.updates.observe(viewLifecycleOwner, LoadMoreObserver(this))
    }

    fun loadData() {
        val viewModel = (getViewModel() as NewsSingleViewModel)
        // Stops whatever item the view model tracks for this id before a new load starts; if
        // findItem returns null, the call is skipped.
        viewModel.findItem(newsId)?.onStop()
        binding.errorLayout.reloadView.visibility = View.GONE
        // The spinner is turned on only when it is not already showing, so a pull-to-refresh does
        // not restart it.
        if (!binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing = true
        // Copied into a local so the coroutine uses the value read at launch time.
        val args = newsArgs
        viewModel.launch { loadNewsCoroutine(true, viewModel, args) }
    }

    companion object {
        init {
            // Decoded when the class is loaded; the results are not kept.
            oo0oOo0.oo0oOo0(byteArrayOf(), 235)
            oo0oOo0.oo0oOo0(byteArrayOf(), 177)
        }

        fun newInstance(newsId: String, args: StringPair?) = NewsSingleFragment().apply {
            arguments = Bundle().apply {
                putString(oOo00OoO_2.oOOooOo0(byteArrayOf(), 209), newsId)
                // When args is null, no parcelable entry is written to the bundle.
                args?.let { putParcelable(oo0oOo0.oo0oOo0(byteArrayOf(), 0), it) }
            }
        }
    }
}
