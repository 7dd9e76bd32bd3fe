package app.search.fragment

import android.content.Context
import android.host.app.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.core.common.ui.base.layout.spacing.UniformSpacing
import app.core.common.ui.base.list.ItemListAdapter
import app.core.common.ui.base.page.AppConfig
import app.core.common.ui.base.page.BaseBindingFragment
import com.base.lib.common.arch.nav.FragmentHost
import app.common.ui.state.Event as DataEvent
import app.platform.sdk.base.data.registry.RouteRegistry as ArgumentStore
import app.main.feature.browse.databinding.SearchBinding
import app.media.model.DialogCallback
import app.support.text.codec.impl.StringCodec
import app.widget.recycler.decoration.ItemSpacingDecoration
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.search.SearchingActivity as Semi
import kotlinx.coroutines.launch

class SearchFragment : BaseBindingFragment() {
    companion object

    /** View model scoped to the hosting activity. */
    val viewModel: RefreshListener by lazy {
        ViewModelProvider(requireActivity()).get(RefreshListener::class.java)
    }

    /** Adapter responsible for rendering our list of search results. */
    val adapter = ItemListAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return SearchBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        // Set search box focus
        (binding as SearchBinding).searchInput.run {
            post {
                val length = text?.length ?: 0
                if (length > 0) (binding as SearchBinding).searchInput.setSelection(length)
                (binding as SearchBinding).searchInput.requestFocus()
                // Show the keyboard for the search box
                val input: View = (binding as SearchBinding).searchInput
                (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(input, 0)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (binding as SearchBinding).setViewModel(viewModel)

        // Get initial search query from the shared argument store, if set
        if (ArgumentStore.instance == null) {
            ArgumentStore.instance = ArgumentStore(null)
        }
        val store = ArgumentStore.instance!!
        (store.get(StringCodec.decode(byteArrayOf(), 114)) as? CharSequence)?.takeIf { it.isNotEmpty() }?.let {
            viewModel.queryText.setValue(it)
        }

        /** Subscribe to data updates. */
        viewModel.events.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is DataEvent.ValueEvent -> {
                    adapter.setItems(state.value as List<Any>)
                }
                is DataEvent.ErrorEvent -> {
                    // The current list stays as it is
                }
                is DataEvent.LoadingEvent -> {
                    // The current list stays as it is
                }
            }
        })

        // Start the view model's work in its own scope
        val model = viewModel
        model.viewModelScope.launch { model.load() }
    }

    override fun setupViews() {
        (binding as SearchBinding).searchInput.setOnEditorActionListener { _, actionId, _ ->
            if ((actionId == EditorInfo.IME_NULL
                            || actionId == EditorInfo.IME_ACTION_DONE
                            || actionId == EditorInfo.IME_ACTION_SEARCH)) {
                // trigger clicking of the actual search button
                (binding as SearchBinding).searchButton.performClick()
            }
            return@setOnEditorActionListener true
        }

        (binding as SearchBinding).backButton.setOnClickListener {
            // Delegate the back to hosting activity
            (activity as? FragmentHost)?.navigateBack()
        }

        // Handle the search click
        (binding as SearchBinding).searchButton.setOnClickListener {

            val query = viewModel.queryText.value?.trim()

            // Must have at least one non-blank character
            if(query.isNullOrEmpty()) return@setOnClickListener

            (activity as? Semi)?.let { semi ->
                viewModel.search(query.toString(), semi)
            }
        }

        // Handle the clear click
        (binding as SearchBinding).clearButton.setOnClickListener {
            (activity as? Semi)?.let { semi ->
                viewModel.search("", semi)
            }
        }

        // Register the query item binder with its click handler
        adapter.register(SearchQuery::class, SearchResultAdapter(object : DialogCallback<SearchQuery> {
            override fun accept(item: SearchQuery) {
                (activity as? Semi)?.let { semi ->
                    viewModel.search(item.text, semi)
                }
            }
        }))

        // Set-up RecyclerView with an adapter.
        (binding as SearchBinding).resultList.apply {

            // Set the layout manager that determines what kind of list it is.
            layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)

            // Add decoration to provide spacing between the tags
            val decoration = ItemSpacingDecoration(requireContext())
            if (AppConfig.itemSpacing == 0) {
                AppConfig.itemSpacing = AppConfig.appContext().resources
                    .getDimensionPixelOffset(R.dimen.search_item_spacing)
            }
            decoration.spacing = UniformSpacing(AppConfig.itemSpacing)
            addItemDecoration(decoration)

            // Don't clip to the padding, so we have a spacing at the top of the first row
            clipToPadding = false

            // Assign the adapter.
            this.adapter = (this@SearchFragment).adapter
        }
    }

    override fun initData() {
        // Nothing to do
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
