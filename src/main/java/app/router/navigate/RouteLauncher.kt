/*
 * Opens a target page by first storing the launch options in the shared route registry, then
 * navigating through ARouter, either with a context-bound router or with the global ARouter
 * instance.
 */
package app.router.navigate

import android.content.Context
import app.platform.sdk.base.data.navigation.context.RouterContext
import app.platform.sdk.base.data.registry.RouteRegistry
import com.alibaba.android.arouter.launcher.ARouter
import app.util.text.codec.bytes.ByteStringDecoder
import com.alibaba.android.arouter.facade.Postcard

/**
 * 导航启动工具类
 * 用于启动目标页面
 */
object RouteLauncher {

    @JvmField
    val DEFAULT_FLAG: Int = 0

    init {
        ByteStringDecoder.decode(byteArrayOf(), 2)
        ByteStringDecoder.decode(byteArrayOf(), 156)
    }

    /**
     * 启动目标页面
     * @param ctx Context上下文
     * @param flags 启动选项
     */
    @JvmStatic
    fun launch(ctx: Context?, flags: LaunchOptions) {
        // The registry singleton is created on demand, so launching works even if nothing set it
        // up earlier.
        if (RouteRegistry.instance == null) {
            RouteRegistry.instance = RouteRegistry(null)
        }
        val registry = RouteRegistry.instance!!
        // The options are stored before either navigation branch runs.
        registry.put(ByteStringDecoder.decode(byteArrayOf(), 101), flags)
        // A null context fails this check, so navigation falls back to the global ARouter instance
        // with a different path.
        if (ctx is Context) {
            val routerContext = RouterContext(ctx)
            val path = ByteStringDecoder.decode(byteArrayOf(), 23)
            val postcard: Postcard = routerContext.router.build(path)
            postcard.navigation(routerContext.baseContext)
        } else {
            ARouter.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 135)).navigation()
        }
    }

    /**
     * 启动选项数据类
     */
    data class LaunchOptions(
        var pages: String,
        var title: String = "",
        var url: String = "",
        var bundle: String = "",
        var isNewTask: Boolean = false
    )
}
