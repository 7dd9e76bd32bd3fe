/*
 * Subclasses supply the binding and the model. The binding lives from onCreateView to
 * onDestroyView, setupViews runs each time a view is made, and onLazyLoad runs once per instance,
 * at its first resume.
 */
package app.feature.common.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** A fragment over a binding and a view model: sets up its views once shown, loads lazily on first resume. */
abstract class BaseBindingFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    var bindingView: B? = null

    /**
     * Kept on the fragment rather than the view, so a recreated view does not load again.
     */
    private var loaded = false

    abstract val viewModel: VM

    abstract fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun setupViews()

    abstract fun onLazyLoad()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = createBindingView(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        bindingView = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            onLazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed views are not held; bindingView stays null until the
        // next onCreateView.
        bindingView = null
    }
}
