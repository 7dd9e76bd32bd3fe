/*
 * Creates the fragment's view from the subclass's binding and ties it to the view's lifecycle
 * owner.
 */
package app.wallpaper.feature.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.base.viewmodel.BaseViewModel

/** A list page: its binding comes from [createBinding]; [setupViews] then [afterCreate] run once the view exists. */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T

    /**
     * Returns the base type, which onCreateView casts to T.
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun provideViewModel(): BaseViewModel

    abstract fun setupViews()

    abstract fun afterCreate()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast to T is unchecked because of erasure, so a binding of the wrong class fails
        // later, where a subclass uses it as T, and not here.
        binding = createBinding(inflater, container) as T
        // Uses the view's lifecycle so bound LiveData stops with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        afterCreate()
    }
}
