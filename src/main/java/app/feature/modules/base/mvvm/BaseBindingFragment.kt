package app.feature.modules.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A page whose view is the binding made by [onCreateBinding]; its listeners are set once the view exists. */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /** The model whose [ViewModelBase.events] drive the page's loading state. */
    abstract fun getBaseViewModel(): ViewModelBase

    abstract fun setupListeners()

    abstract fun onRetry()

    abstract fun showError(message: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = onCreateBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }
}
