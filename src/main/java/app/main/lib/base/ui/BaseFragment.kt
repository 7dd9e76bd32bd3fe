/*
 * Inflates a subclass's binding, ties it to the view lifecycle, and calls setupViews once the view
 * exists. It calls onFirstVisible on the first onResume of each fragment instance. Subclasses
 * supply the binding, the view model and both hooks.
 */
package app.main.lib.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** A fragment over a binding and a view model: sets up its views once made, [onFirstVisible] on the first resume. */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    /**
     * This flag lives on the fragment, not the view. A view recreated from the back stack
     * therefore does not run onFirstVisible a second time.
     */
    private var visibleOnce = false

    abstract fun getViewModel(): VM

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun setupViews()

    abstract fun onFirstVisible()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        // Using viewLifecycleOwner stops LiveData updates to the binding when the view is
        // destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Guards the hook so it runs on the first resume only; later resumes skip it.
        if (!visibleOnce) {
            visibleOnce = true
            onFirstVisible()
        }
    }
}
