package core.ui.base.page.host.activity

import android.os.Bundle
import app.ui.dialog3.LoadingDialog
import core.ui.activity.BaseAppActivity

/**
 * An activity that reads its data ([initData], where it also sets its layout), then sets up its views ([initView]);
 * it shows a loading dialog on request.
 */
abstract class FragmentHost : BaseAppActivity() {

    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData(savedInstanceState)
        initView()
    }

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initView()

    fun showLoadingDialog() {
        if (loadingDialog == null) loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    fun closeLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        closeLoadingDialog()
        super.onDestroy()
    }
}
