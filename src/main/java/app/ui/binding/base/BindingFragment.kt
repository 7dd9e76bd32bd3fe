/*
 * Base fragment that inflates a data binding from getLayoutId in onCreateView, ties it to the view
 * lifecycle and releases it in onDestroyView. Its view model is read from a Lazy wrapping
 * createViewModel, held by the fragment instance rather than by its view.
 */
package app.ui.binding.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base2.ApiViewModel
import app.ui.base2.BaseFragment
import shared.lazy.core.delegate.LazyFactory

abstract class BindingFragment<T : ViewDataBinding, VM : ApiViewModel> : BaseFragment() {

	lateinit var binding: T

	private val viewModelLazy: Lazy<VM> = LazyFactory.create { createViewModel() }

	fun getViewModel() = viewModelLazy.value

	// The form some pages call it in
	fun viewModel() = getViewModel()

	abstract fun getLayoutId(): Int

	abstract fun createViewModel(): VM

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		this.binding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
		// The view lifecycle owner is used, not the fragment, so observers stop when the view is
		// destroyed while the fragment itself survives.
		binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The check covers a fragment whose view was never created, where binding was never set.
		if (this::binding.isInitialized) {
			binding.unbind()
			binding.lifecycleOwner = null
		}
	}

}

/** The binding, in the form some pages call it. */
fun <T : ViewDataBinding> BindingFragment<T, *>.binding(): T = binding
