package app.core.common.ui.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment over a data binding: [createBinding] makes its views, then [setupViews],
 * [onViewReady] and [initData] run once they are created.
 */
abstract class BaseBindingFragment : Fragment() {

    lateinit var binding: ViewDataBinding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        onViewReady()
        initData()
        loadData()
    }

    open fun setupViews() {}

    open fun onViewReady() {}

    open fun initData() {}

    /** Loads the page's content once its views are ready. */
    open fun loadData() {}

    /** Called by pages that host a tab when its views go. */
    open fun onTabViewDestroyed() {}
}
