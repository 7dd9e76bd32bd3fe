/*
 * Inflates a subclass's binding through the two-argument onCreateView overload and ties it to the
 * view lifecycle. Once the view exists, it calls initView, initData and initEvent in that order.
 */
package app.main.module.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** A fragment over a binding and a view model: binds, then sets up its views, data and events. */
abstract class BaseBindingFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    lateinit var binding: B

    /**
     * The framework never calls this overload; the three-argument override below delegates to it.
     */
    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun initEvent()

    abstract fun getViewModel(): VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = onCreateView(inflater, container)
        // viewLifecycleOwner keeps LiveData bindings from updating a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData and initEvent run after initView, so they can use the views it set up.
        initView(savedInstanceState)
        initData()
        initEvent()
    }
}
