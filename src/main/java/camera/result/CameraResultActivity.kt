package camera.result

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import core.common.base.ui.activity.host.FragmentHost
import core.router.api.provider.RouterProvider
import support.strings.StringDecoder

@Route(path = "/magic/camera/result/main")
class CameraResultActivity : FragmentHost() {

    override fun setupContentPage() {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (Build.VERSION.SDK_INT >= 28) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        RouterProvider.getInstance().build(StringDecoder.decode(byteArrayOf(), 19))
            .navigation()
            ?.let { destination ->
                if (destination is Fragment) {
                    val transaction = o000OO0O.o00O.ooO0Oooo.oo0oOo0(supportFragmentManager)
                    // TRANSIT_FRAGMENT_FADE
                    transaction.o00oooo = 4099
                    transaction.oOo00OoO(android.R.id.content,
                        destination,
                        destination.javaClass.simpleName
                    )
                    transaction.o00oooo()
                }
            }
    }
}
