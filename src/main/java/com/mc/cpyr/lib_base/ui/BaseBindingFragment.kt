package com.mc.cpyr.lib_base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** A page made of a data binding and a view model: [initData] then [initListeners] run once the view exists. */
abstract class BaseBindingFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    lateinit var binding: B

    abstract fun getViewModel(): VM

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun initListeners()

    abstract fun initData()

    /** Frees what the page holds when its view goes. */
    abstract fun releaseResources()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }
}
