/*
 * Routes a URL string either to an external app through an implicit Intent or to a callback, and
 * reports which path it took as a status code. route parses the string and logs it, and for
 * schemes other than the two handled ones it launches the Intent. Any non-zero status after
 * parsing sends the Uri to uriCallback.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.di.AppComponentHolder
import app.base.log.LogFactory
import app.common.text.LookupStrings
import support.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

/**
 * [路由工具类]
 *
 * 将 URL 交给回调处理，或通过 Intent 交给外部应用打开。
 */
class UriRouter(@JvmField val uriCallback: Consumer<Uri>) {
    val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    val logger: LogFactory.Logger
        get() = LogFactory.create(StringDecoder.decode(byteArrayOf(), 105))

    /**
     * 返回 0：已通过 Intent 打开；1：地址为空、无法解析，或 scheme 属于直接回调的两种类型；2：Intent 启动失败。
     * 地址已解析且返回值非 0 时交给 [uriCallback] 处理。
     */
    fun route(action: String) : Int {
        if (action.isEmpty()) return 1
        var uri: Uri
        try {
            uri = Uri.parse(action)
        } catch (e: Exception) {
            logger.error(LookupStrings.decode(byteArrayOf(), 33) + action)
            return 1
        }
        logger.info(StringDecoder.decode(byteArrayOf(), 27) + action)
        var status = 1
        // A URI without a scheme has a null scheme, which compares unequal to both strings, so it
        // takes the Intent path.
        if (!uri.scheme.equals(LookupStrings.decode(byteArrayOf(), 79), true) &&
            !uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 253), true)) {
            val context = context
            val intent = Intent(LookupStrings.decode(byteArrayOf(), 192))
            if (context !is Activity) {
                // Starting an activity from a non-Activity context needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addCategory(LookupStrings.decode(byteArrayOf(), 139))
            intent.addCategory(LookupStrings.decode(byteArrayOf(), 72))
            intent.setData(uri)
            // Set before launch so that only a thrown exception turns the result into 2 and the
            // callback runs.
            status = 0
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                logger.warn(StringDecoder.decode(byteArrayOf(), 196) + action)
                status = 2
            }
        }
        if (status != 0) uriCallback.accept(uri)
        return status
    }
}
