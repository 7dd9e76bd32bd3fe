/*
 * Copies log files into the external cache "logs" directory once an activity is destroyed while no
 * activity is counted as started. onActivityDestroyed checks the started count from
 * ActivityLifecycleManager and runs DumpTask, which first checks a 60,000 ms stopwatch window and
 * then does the file work in a coroutine on the IO dispatcher. There it flushes the xlog appender,
 * takes the LogFactory.lockX write lock, closes the appender and copies only files that are new or
 * changed. It then runs LogFactory.createLinkCallback, releases the lock and logs how long the
 * dump took.
 */
package app.lifecycle3

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.lifecycle3.ActivityLifecycleManager
import app.navigation.Stopwatch
import support.strings.StringDecoder
import com.tencent.mars.xlog.Log
import java.io.File
import java.io.IOException
import app.base.di.AppComponentHolder
import app.base.log.LogFactory
import kits.base.log.LogFileFilters
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source
import app.strings.cipher.StringCipher

class AppLife : Application.ActivityLifecycleCallbacks {
    /**
     * One DumpTask lives per callbacks instance, so its stopwatch keeps its state across every
     * destroyed activity.
     */
    private val dumpTask = DumpTask()
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The dump only runs when ActivityLifecycleManager reports zero started activities;
        // destroying an activity while another is started does nothing.
        if (ActivityLifecycleManager.instance.startedCount == 0) {
            dumpTask.run()
        }
    }

    /** Copies the xlog files from the files dir into the external cache "logs" directory. */
    class DumpTask : Runnable {
        private val stopwatch = Stopwatch()
        override fun run() {
            // A result of -1 from the 60,000 ms check ends run before any coroutine is launched.
            if (stopwatch.checkAndRestart(60 * 1000) == -1L) {
                return
            }
            // run returns at once; the copying happens later on an IO thread, not on the thread
            // that called onActivityDestroyed.
            GlobalScope.launch(context = Dispatchers.IO) {
                val tag = StringDecoder.decode(byteArrayOf(), 44)
                // Start time in milliseconds, used for the elapsed time logged at the end.
                val t = System.currentTimeMillis()
                val context: Context = AppComponentHolder.baseAppComponent.context
                val xlogDir = File(context.filesDir, "")
                val cacheLogsDir = File(context.externalCacheDir, "logs")
                val dumpDir = File(cacheLogsDir, "")
                if (dumpDir.exists().not()) {
                    // The result of mkdirs is not used; the check below decides whether copying
                    // goes ahead.
                    dumpDir.mkdirs()
                }
                if (dumpDir.exists() && dumpDir.isDirectory) {
                    // Buffered log entries are flushed synchronously before listing, so the copies
                    // include them.
                    Log.appenderFlushSync(true)
                    val array = xlogDir.listFiles(LogFileFilters.LOG_DIR_FILTER)
                    if (!array.isNullOrEmpty()) {
                        // Holding the write lock keeps other users of LogFactory.lockX out while
                        // the appender is closed and the files are copied.
                        val l = LogFactory.lockX.writeLock()
                        l.lock()
                        try {
                            Log.appenderClose()
                            try {
                                for (f in array) {
                                    val fileName = f.name
                                    val fileDue = File(dumpDir, fileName)
                                    // A file is copied only if the target is missing or older. A
                                    // source modified at 2000 replaces a copy from 1500 but not
                                    // one from 2500.
                                    if (!fileDue.exists() || fileDue.lastModified() < f.lastModified()) {
                                        try {
                                            var buf: BufferedSource? = null
                                            var buffer: BufferedSink? = null
                                            // Both streams are closed in finally. An IOException
                                            // is printed and only skips that file; the loop goes
                                            // on with the next one.
                                            try {
                                                buf = f.source().buffer()
                                                buffer = fileDue.sink().buffer()
                                                buffer.writeAll(buf)
                                                buffer.flush()
                                            } finally {
                                                buf?.close()
                                                buffer?.close()
                                            }
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            } finally {
                                // The callback runs even when copying throws, and always before
                                // the lock is released.
                                LogFactory.createLinkCallback?.run()
                            }
                        } finally {
                            l.unlock()
                        }
                    }
                } else {
                    println("Dump xlog error. 'd' dir not found")
                }
                // Elapsed milliseconds, for example t = 1000 and a current time of 1350 give 350.
                val delay = System.currentTimeMillis() - t
                LogFactory.getLogger(StringCipher.decode(byteArrayOf(), 240))
                    .i("[" + tag + StringCipher.decode(byteArrayOf(), 2) + delay + StringCipher.decode(byteArrayOf(), 206))
            }
        }

    }
}
