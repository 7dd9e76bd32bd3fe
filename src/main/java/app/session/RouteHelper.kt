package app.session

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens a route given by its path and group. */
object RouteHelper {
    fun navigateToRoute(context: Context, path: String, group: String) {
        ARouter.getInstance().build(path, group).navigation(context)
    }
}
