package app.base.core.ui.page.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A fragment whose view is a data binding made by [createBinding]; [initView] then [initData] run once the view exists. */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    private var binding: T? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    /** The binding of the current view; throws before the view is created. */
    fun requireBinding(): T = binding ?: throw IllegalStateException("no binding before onCreateView")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = createBinding(inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initData()
    }
}
