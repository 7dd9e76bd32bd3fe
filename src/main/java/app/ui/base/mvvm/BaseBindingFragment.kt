/*
 * Data-binding fragment base. During the host's content creation it inflates the subclass layout
 * into binding, then onCreateView ties binding to the view lifecycle and subscribes to the
 * ViewModel's finish and dismiss events. onDestroyView unbinds. The ViewModel comes from
 * createViewModel through a lazy delegate the first time it is read.
 */
package app.ui.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseFragment
import support.strings.StringDecoder
import shared.lazy.core.delegate.LazyFactory

abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {
    lateinit var binding : T
    private val viewModelDelegate by LazyFactory.create {
        createViewModel()
    }

    // ViewModel实例
    val viewModel: VM get() = viewModelDelegate

    abstract fun createViewModel(): VM

    // 子类提供布局ID
    abstract fun getLayoutId(): Int

    /**
     * Zero here because the layout comes from getLayoutId through createContentView instead.
     */
    override fun getContentLayoutId(): Int = 0

    // 重写onCreateView方法来使用DataBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // 设置数据绑定
        binding.lifecycleOwner = viewLifecycleOwner

        observeEvents()

        return rootView
    }

    /**
     * Observers use viewLifecycleOwner, so the ones from a destroyed view go away with it and each
     * new view subscribes afresh.
     */
    open fun observeEvents() {
        // 完成事件
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            // Only a true value finishes the host activity; false is ignored.
            if (it) {
                activity?.finish()
            }
        }
        // 关闭Loading事件
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            // Any emitted value closes the loading dialog, but only while it is showing.
            if (viewModelLazy.isShowing) {
                viewModelLazy.dismiss()
            }
        }
    }

    // 重写contentView生命周期方法
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    // 资源清理
    override fun onDestroyView() {
        super.onDestroyView()
        // Guards the case where the view was never inflated, so binding was never assigned.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
        onViewDestroyed()
    }

    override fun onViewDestroyed() {}

    companion object {
        init {
            // Decoded once when the class loads; the result is unused.
            StringDecoder.decode(byteArrayOf(), 14)
        }
    }

}
