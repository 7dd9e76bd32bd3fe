/*
 * A base fragment that builds its data-binding layout and its view model in onCreateView, then
 * calls initData and initEvents in onViewCreated. Subclasses can rely on binding and viewModel
 * being set before either hook runs.
 */
package app.camera.feature.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** A page on a data-binding layout with its own model: makes both, then loads its data and wires its events. */
abstract class BaseBindingFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    lateinit var binding: B

    lateinit var viewModel: VM

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun createViewModel(): VM

    abstract fun initData()

    abstract fun initEvents()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        // Tying the binding to the view's lifecycle stops its live-data updates once the view is
        // destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel = createViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvents()
    }
}
