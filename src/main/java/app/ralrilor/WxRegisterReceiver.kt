/*
 * Handles a broadcast by logging a decoded message and registering the WeChat app id, read from
 * app preferences, with the WeChat open SDK.
 */
package app.ralrilor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.base.log.LogFactory
import com.app.base.core.util.prefs.AppPrefs
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import support.strings.StringDecoder

/**
 * Desc: 注册微信回调的广播接收
 */
class WxRegisterReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val logger = LogFactory.getLogger(WxRegisterReceiver::class.java.simpleName)
        logger.log(StringDecoder.decode(byteArrayOf(), 162))
        // With a null context, nothing is registered and only the log line is written.
        if (context != null) {
            // If the preference is missing, the empty default is passed to the SDK unchanged.
            val wxAppId = AppPrefs.getString(context.applicationContext, StringDecoder.decode(byteArrayOf(), 218), "")
            WXAPIFactory.createWXAPI(context, wxAppId).registerApp(wxAppId)
        }
    }
}
