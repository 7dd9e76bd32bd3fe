package app.base.core.framework.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page made of a data binding ([inflateBinding]); once the views are made [onSetupViews], then
 * [onInitData] run; [trackPage] reports the page each time it comes to the front.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T

    abstract fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): T

    abstract fun onSetupViews()

    open fun onInitData() {}

    open fun trackPage() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSetupViews()
        onInitData()
    }

    override fun onResume() {
        super.onResume()
        trackPage()
    }
}
