package app.session

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import support.strings.StringDecoder

/**
 * 跳转到特定的路由路径
 * @param context 上下文环境，用于路由跳转
 * @param routePath 需要跳转的路由路径
 * @param storeCode 随路由一起传递的字符串参数
 */
fun navigateToRoute(context: Context, routePath: String, storeCode: String) {
    ARouter.getInstance()
        .build(routePath)
        .withString(StringDecoder.decode(byteArrayOf(), 145), storeCode)
        .navigation(context)
}
