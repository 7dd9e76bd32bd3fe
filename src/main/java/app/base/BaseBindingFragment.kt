package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page made of a data binding. A subclass makes its binding in [inflateBinding] or [onCreateView];
 * once the views are made [onDataBindingReady], [setupViews] and [initData] run in that order.
 */
abstract class BaseBindingFragment : Fragment() {

    private var created: ViewDataBinding? = null

    val binding: ViewDataBinding
        get() = requireBinding()

    fun requireBinding(): ViewDataBinding = created ?: throw IllegalStateException("no binding before onCreateView")

    open fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding =
        throw IllegalStateException("no binding for " + javaClass.simpleName)

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        inflateBinding(inflater, container)

    open fun onDataBindingReady() {}

    open fun setupViews() {}

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val made = onCreateView(inflater, container)
        made.lifecycleOwner = viewLifecycleOwner
        created = made
        return made.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onDataBindingReady()
        setupViews()
        initData()
    }
}
