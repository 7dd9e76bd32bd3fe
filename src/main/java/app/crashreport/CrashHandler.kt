/*
 * Replaces the process-wide uncaught exception handler so that a crash is first appended to a
 * timestamped file, then logged, then handed to whichever handler was installed before, after
 * which the process is killed. install saves the previous handler before swapping in
 * UncaughtHandler. UncaughtHandler calls saveCrashLog, which calls collectDeviceInfo to write the
 * file header.
 */
package app.crashreport

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.lang.Thread.UncaughtExceptionHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess
import app.base.di.AppComponentHolder
import app.common.builder.append.DecodedAppender
import app.base.log.LogFactory
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder

/**
 * Desc: 全局异常捕获
 */
object CrashHandler {
    /**
     * 系统默认的UncaughtException处理类
     */
    private var defaultHandler: UncaughtExceptionHandler? = null

    /**
     * 是否已初始化
     */
    private var initialized = false

    init {
        // Decoded once when the class loads; the value is not kept.
        StringDecoder.decode(byteArrayOf(), 99)
    }

    /**
     * 初始化
     */
    fun install() {
        // Repeat calls do nothing; without this check, a second call would save UncaughtHandler
        // itself as the previous handler and make it delegate to itself.
        if (initialized) {
            return
        }
        initialized = true
        //获取系统默认的UncaughtException处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(UncaughtHandler)
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    private object UncaughtHandler : UncaughtExceptionHandler {
        /**
         * A failure while logging is swallowed so that delegation still runs, and any other
         * Exception is printed. The process is then killed whether the try block completes or
         * throws an Exception.
         */
        override fun uncaughtException(thread: Thread, ex: Throwable) {
            try {
                //保存异常信息到文件
                saveCrashLog(CrashHandler, thread, ex)
                try {
                    //显示异常信息
                    LogFactory.exception(ex, ByteStringDecoder.decode(byteArrayOf(), 20))
                } catch (e: Exception) {
                }
                //如果系统提供了默认的异常处理器，则交给系统处理
                if (defaultHandler != null) {
                    // The earlier handler gets the same thread and throwable; if it ends the
                    // process itself, the kill below is never reached.
                    defaultHandler!!.uncaughtException(thread, ex)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //退出APP
            android.os.Process.killProcess(android.os.Process.myPid())
            // exitProcess is a second way out in case killProcess returns.
            exitProcess(1)
        }
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex Throwable
     * @return 返回true代表错误信息已写入文件, 返回false代表写入失败
     */
    private fun saveCrashLog(crashHandler: CrashHandler, thread: Thread, ex: Throwable): Boolean {
        //判断SD卡是否存在，并且是否具有读写权限
        val dirFile: File = if (StringDecoder.decode(byteArrayOf(), 225) != Environment.getExternalStorageState()
            && Environment.isExternalStorageRemovable()
        ) { //根据手机是否安装SD卡确定文件夹存放位置
            // The internal filesDir is used only when the decoded string differs from the external
            // storage state and that storage is removable; every other case uses the app's
            // external files directory.
            File(
                AppComponentHolder.baseAppComponent.context().filesDir,
                ByteStringDecoder.decode(byteArrayOf(), 165)
            )
        } else {
            File(AppComponentHolder.baseAppComponent.context().getExternalFilesDir(""), ByteStringDecoder.decode(byteArrayOf(), 76))
        }
        //如果dirFile标识的文件夹不存在，则创建该文件夹
        if (!dirFile.exists()) {
            // mkdirs also creates missing parents, and its result is unchecked, so a failed
            // creation shows up later as a write error caught below.
            dirFile.mkdirs()
        }
        val date: String = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 51), Locale.getDefault()).format(Date())
        val fileNameBuilder = StringBuilder()
        // The name is a decoded prefix, then the formatted current time, then a decoded suffix.
        // Crashes that format to the same time text share one file.
        DecodedAppender.appendDecoded(byteArrayOf(), 150, fileNameBuilder, date)
        val fileName: String = DecodedAppender.appendDecodedAndBuild(byteArrayOf(), 21, fileNameBuilder)
        val exceptionFile = File(dirFile, fileName)
        logError(StringDecoder.decode(byteArrayOf(), 47), StringDecoder.decode(byteArrayOf(), 101) + exceptionFile)
        var printWriter: PrintWriter? = null
        var writer: BufferedWriter? = null
        try {
            // The file is opened in append mode, so a second crash with the same name adds to that
            // file rather than replacing it.
            writer = BufferedWriter(FileWriter(exceptionFile, true))
            printWriter = PrintWriter(writer)
            // The file gets device info first, then the stack trace, then a decoded trailer.
            printWriter.print(crashHandler.collectDeviceInfo())
            ex.printStackTrace(printWriter)
            printWriter.write(StringDecoder.decode(byteArrayOf(), 250))
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (writer != null) {
                writer.close()
            }
            if (printWriter != null) {
                printWriter.close()
            }
        }
        return false
    }

    /**
     * 收集设备参数信息
     */
    fun collectDeviceInfo(): String {
        val pm = AppComponentHolder.baseAppComponent.context().getPackageManager()
        // Only versionCode and versionName are read from the result. An exception here reaches
        // saveCrashLog's catch and makes it return false.
        val pi = pm.getPackageInfo(AppComponentHolder.baseAppComponent.context().getPackageName(), PackageManager.GET_ACTIVITIES)
        // The labels are decoded pieces; the values follow in order: model, manufacturer, OS
        // release, SDK level, app version code, app version name.
        val msg = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 195)).append(Build.MODEL)
            .append(StringDecoder.decode(byteArrayOf(), 251))
            .append(ByteStringDecoder.decode(byteArrayOf(), 196)).append(Build.MANUFACTURER)
            .append(StringDecoder.decode(byteArrayOf(), 181))
            .append(StringDecoder.decode(byteArrayOf(), 84)).append(Build.VERSION.RELEASE)
            .append(StringDecoder.decode(byteArrayOf(), 48))
            .append(Build.VERSION.SDK_INT)
            .append(ByteStringDecoder.decode(byteArrayOf(), 103))
            .append(StringDecoder.decode(byteArrayOf(), 57))
            .append(pi.versionCode) //App版本号
            .append(StringDecoder.decode(byteArrayOf(), 162))
            .append(ByteStringDecoder.decode(byteArrayOf(), 91))
            .append(pi.versionName) //App版本名称
            .append(ByteStringDecoder.decode(byteArrayOf(), 142))
            .append(StringDecoder.decode(byteArrayOf(), 162))
        // A second timestamp with its own decoded pattern goes in before a decoded tail.
        return DecodedAppender.appendDecodedAndBuild(byteArrayOf(), 235, msg.append(SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 148), Locale.getDefault()).format(Date())))
    }
}
