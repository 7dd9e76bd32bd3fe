/*
 * Reports debug mode as on when an in-memory flag is set or a marker file exists in the external
 * cache directory. isDebugEnabled reads the disk once and caches the result; setDebugFlag creates
 * or deletes the file on an IO coroutine, then re-arms that read.
 */
package app.bootstrap

import android.content.Context
import app.base.di.AppComponentHolder
import app.base.log.LogFactory
import support.strings.StringDecoder
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 检测是否存在调试用文件
 * 调试可以通过生成文件执行
 */
object DebugFlagManager {
    // 还原调试标记文件名
    val flagFileName: String = byteArrayOf().let { bs ->
        for (i in bs.size - 1 downTo 1) {
            // Each byte from the last down to index 1 is XORed with its predecessor, then the
            // first byte with a constant, and the bytes are read as UTF-8.
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (240.toByte().toInt() xor bs[0].toInt()).toByte()
        String(bs, Charsets.UTF_8)
    }
    var debug: Boolean = false
    private var flagB: Boolean = false
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val pending = AtomicBoolean(true)
    var contextProvider: Callable<Context> = ContextProvider()

    fun isDebugEnabled(): Boolean {
        // Only the caller that flips pending to false reads the disk; other calls return the
        // cached flagB.
        if (pending.get() && pending.compareAndSet(pending.get(), false)) {
            val dic = context.externalCacheDir
            if (dic == null) {
                LogFactory.warn(
                    StringDecoder.decode(
                        byteArrayOf(), 133
                    )
                )
                flagB = false
            } else {
                flagB = dic.exists() && File(dic, flagFileName).exists()
            }
        }
        return flagB || debug
    }

    private val context: Context get() = contextProvider.call()

    /**
     * The debug parameter shadows the property, so only the file changes, not the in-memory flag.
     */
    fun setDebugFlag(debug: Boolean) {

        val dic = context.externalCacheDir
        if (dic == null) {
            LogFactory.warn(
                StringDecoder.decode(
                    byteArrayOf(), 73
                )
            )
            return
        }
        // Runs asynchronously, so an immediate isDebugEnabled call may still return the old cached
        // value.
        scope.launch {
            if (!dic.exists()) dic.mkdirs()
            val flagFile = File(dic, flagFileName)
            if (debug == true) {
                if (!flagFile.exists()) flagFile.createNewFile()
            } else {
                if (flagFile.exists()) flagFile.delete()
            }
            pending.compareAndSet(false, true)
        }

    }

    class ContextProvider : Callable<Context> {
        override fun call(): Context {
            return AppComponentHolder.baseAppComponent.appContext()
        }
    }
}
