/*
 * Base fragment whose view is the root of a binding that the subclass builds in createBinding.
 * onCreateView stores that binding and ties it to the view's lifecycle. onViewCreated then calls
 * setupControls, so binding is already set when the controls are set up.
 */
package core.base.ui.common.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A page made of one data-binding layout ([createBinding]); its controls are set up once the view exists. */
abstract class BaseBindingFragment : Fragment() {

    lateinit var binding: ViewDataBinding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun setupControls()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        // With viewLifecycleOwner, bound LiveData stops updating once the view is destroyed, even
        // while the fragment still lives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupControls()
    }
}
