/*
 * Defers fragment setup to the first onResume after each onViewCreated, which sets a flag.
 * onResume clears the flag and then calls loadContent, setupViews and observeData in that order. A
 * later resume on the same view finds the flag false and skips them.
 */
package app.ui.base2

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import app.ui.dialog3.LoadingDialog as ProgressDialogFragment

abstract class BaseFragment : Fragment() {

    private var pendingRefresh: Boolean = false

    // 视图创建后的首次 onResume 时加载内容
    abstract fun loadContent()

    // 初始化视图控件
    abstract fun setupViews()

    // 观察数据
    abstract fun observeData()

     /**
      * Built on first access with requireContext, so using it while the fragment is detached
      * throws.
      */
     val loadingDialog by lazy {
        ProgressDialogFragment(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 关闭加载窗口
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // 延迟到 onResume 再加载内容和绑定数据
        if (pendingRefresh) {
            pendingRefresh = false // 只执行一次
            loadContent()
            setupViews()
            observeData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化标志，标记是否需要在 onResume 时执行加载操作
        pendingRefresh = true
    }

}
