/*
 * Base activity that hands the host's bundle to setup, and builds its content from the subclass
 * layout id before calling initViews.
 */
package app.ui.base

import android.os.Bundle
import app.ui.dialog3.LoadingDialog
import app.framework.ui.core.page.host.FragmentHost
import shared.lazy.core.delegate.LazyFactory

abstract class BaseActivity : FragmentHost() {

    val viewModel: LoadingDialog by LazyFactory.create {
        LoadingDialog(this)
    }

    override fun handleBundle(bundle: Bundle?) {
        setup(bundle)
    }

    override fun setupContentView() {
        // The content must be set before initViews, so the subclass views exist when it looks them
        // up.
        setContentView(getLayoutId())
        initViews()
    }

    abstract fun setup(bundle: Bundle?)

    /**
     * 布局文件Id
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化控件
     */
    abstract fun initViews()

}
