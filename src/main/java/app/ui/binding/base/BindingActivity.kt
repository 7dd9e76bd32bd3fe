/*
 * Base activity that inflates a data binding for getLayoutId in initViews, ties it to the activity
 * lifecycle, and reads its view model from a Lazy wrapping createViewModel.
 */
package app.ui.binding.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base2.ApiViewModel
import app.ui.base2.BaseActivity
import shared.lazy.core.delegate.LazyFactory

abstract class BindingActivity<VM : ApiViewModel, T : ViewDataBinding> : BaseActivity() {

	lateinit var binding: T

	private val viewModelLazy: Lazy<VM> = LazyFactory.create { createViewModel() }

	val viewModel: VM get() = viewModelLazy.value

	override fun initViews() {
		binding = DataBindingUtil.setContentView<T>(this, getLayoutId())
		binding.lifecycleOwner = this
	}

	abstract fun getLayoutId(): Int

	abstract fun createViewModel(): VM

	override fun onDestroy() {
		super.onDestroy()
		// binding is lateinit, so initViews must have run before this point.
		binding.unbind()
		binding.lifecycleOwner = null
	}

}
