/*
 * Builds the page's binding through createBinding and keeps it. setupNavigation and then
 * onLoadData run once the view exists; both do nothing unless overridden.
 */
package app.base.ui.mvvm.binding.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment over the data binding [T]: [createBinding] makes its views, then [setupNavigation]
 * and [onLoadData] run once they are created.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    private var binding: T? = null

    /**
     * Throws NullPointerException if called before onCreateView has stored the binding.
     */
    fun getBinding(): T = binding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container)
        // Makes bound LiveData follow the view's lifecycle rather than the fragment's.
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()
        onLoadData()
    }

    open fun setupNavigation() {}

    open fun onLoadData() {}
}
