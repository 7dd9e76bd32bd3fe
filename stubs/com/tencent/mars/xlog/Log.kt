// Stand-in for Tencent mars xlog's Log: logging goes straight to android.util.Log, which keeps
// no buffer or log file, so the appender calls have nothing to flush or close.
package com.tencent.mars.xlog

object Log {

    @JvmStatic
    fun appenderFlushSync(isSync: Boolean) {
    }

    @JvmStatic
    fun appenderClose() {
    }
}
