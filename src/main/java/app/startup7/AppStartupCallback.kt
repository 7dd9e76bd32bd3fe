/*
 * Application lifecycle callback whose only work is at app creation, where it stores one decoded
 * key and value string pair in the shared PrefixStringMap instance. Every other lifecycle hook is
 * empty, the priority is 0 and isEnabled reports false.
 */
package app.startup7

import android.app.Application
import android.content.Context
import app.util.text.codec.bytes.ByteStringDecoder
import com.dn.vi.app.base.app.callback.IAppCallback
import app.cache.PrefixStringMap

class AppStartupCallback : IAppCallback {
    /**
     * 应用启动
     */
    override fun onAppCreate(application: Application) {
        // Key and value are each decoded from a byte array, with 240 and 48 as the respective
        // second arguments.
        PrefixStringMap.instance.put(
            ByteStringDecoder.decode(byteArrayOf(), 240),
            ByteStringDecoder.decode(byteArrayOf(), 48)
        )
    }

    /**
     * 应用关闭
     */
    override fun onAppTerminate(application: Application) {

    }

    /**
     * 应用内存警告
     */
    override fun onAppLowMemory(application: Application) {

    }

    /**
     * 内存调整回调
     */
    override fun onAppTrimMemory(application: Application, level: Int) {

    }

    /**
     * 优先级
     */
    override fun getPriority(): Int {
        return 0
    }

    override fun attachAppContext(application: Application, context: Context) {

    }

    override fun isEnabled(): Boolean {
        return false
    }
}
