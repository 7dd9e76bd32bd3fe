package app.platform.sdk.base.data.navigation.context

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter

/** A context to open routes from, with the router that opens them. */
class RouterContext(base: Context) : ContextWrapper(base) {

    val router: ARouter
        get() = ARouter.getInstance()
}
