package base.ui.kit.common.activity.host.navigation

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter

/** Opens routes from the given context (its base context). */
class NavigationHelper(context: Context) : ContextWrapper(context) {
    val router: ARouter get() = ARouter.getInstance()
}
