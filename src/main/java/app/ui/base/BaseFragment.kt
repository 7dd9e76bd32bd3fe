/*
 * Base fragment that runs initViews and then loadData when the host sets up its view. It also
 * keeps a lazily created LoadingDialog built from the fragment's context.
 */
package app.ui.base

import app.ui.dialog3.LoadingDialog
import app.framework.ui.core.page.host.BaseHostFragment
import shared.lazy.core.delegate.LazyFactory

abstract class BaseFragment : BaseHostFragment() {

    val viewModelLazy: LoadingDialog by LazyFactory.create {
        // requireContext throws if this is first read while the fragment is not attached.
        LoadingDialog(requireContext())
    }

    override fun onViewInit() {
        initViews()
        loadData()
    }

    /**
     * 初始化数据控件
     */
    abstract fun initViews()

    /**
     * 数据加载
     */
    abstract fun loadData()

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun onViewDestroyed() {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs the inherited hidden-change task after the superclass has handled the change.
        hiddenChangedTask.run()
    }

    override fun onContentSetup() {}

}
