/*
 * Hosts fragments in a layout with a toolbar, handing the base class the container view's id and
 * copying every title change onto that toolbar; initLayout must run first, since containerId and
 * both setTitle overloads read the lateinit binding.
 */
package app.container2

import android.graphics.Color
import android.host.app.R
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.container.FragmentContainerActivity
import base.common.ui.databinding.ContainerBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/open/activity/container_title")
class ContainerActivity : FragmentContainerActivity() {

    lateinit var binding: ContainerBinding

    /**
     * Reading this before initLayout assigns binding throws UninitializedPropertyAccessException.
     */
    override val containerId: Int get() {
        return binding.container.id
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_container)

        window.statusBarColor = Color.TRANSPARENT
        core.util.view.helper.ViewHelper.invokeWithInt(byteArrayOf(), 173, window.decorView, 1280)

        // layoutInDisplayCutoutMode exists only from API 28, and the edited attributes are
        // assigned back so the window applies them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        // The toolbar's navigation icon acts as the back button.
        binding.toolbarBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)

        binding.toolbarBinding.toolbar.setTitle(title)
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)

        binding.toolbarBinding.toolbar.setTitle(titleId)
    }
}
