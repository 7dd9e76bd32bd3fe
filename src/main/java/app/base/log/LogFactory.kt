package app.base.log

import android.util.Log
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * The app's logging facade: tagged loggers over [android.util.Log].
 * Used as an object on the default [tag], or through the loggers it hands out.
 */
object LogFactory {

    /** Set by the startup once the logging is set up; its debug flag lets debug lines through. */
    @JvmStatic
    var setup: LoggerSetup? = null

    /** Default tag of the object-level calls. */
    @JvmStatic
    var tag: String = "app"

    /** Held for writing while the log files are copied or closed. */
    @JvmStatic
    val lockX = ReentrantReadWriteLock()

    /** Run after the log files were copied, to open the log output again. */
    @JvmStatic
    var createLinkCallback: Runnable? = null

    /** A logger bound to one tag. */
    open class Logger(val tag: String) {
        fun log(message: String) = log(LogLevel.DEBUG, tag, message)
        fun d(message: String) = log(LogLevel.DEBUG, tag, message)
        fun i(message: String) = log(LogLevel.INFO, tag, message)
        fun debug(message: String) = log(LogLevel.DEBUG, tag, message)
        fun info(message: String) = log(LogLevel.INFO, tag, message)
        fun warn(message: String) = log(LogLevel.WARN, tag, message)
        fun error(message: String) = log(LogLevel.ERROR, tag, message)
        fun error(t: Throwable?, message: String) = log(LogLevel.ERROR, tag, message, t)
        fun w(t: Throwable?, message: String) = log(LogLevel.WARN, tag, message, t)

        /** A tracking point (a step of a flow), logged as info. */
        fun track(event: String) = log(LogLevel.INFO, tag, event)
        fun trackPath(path: String) = log(LogLevel.INFO, tag, path)
        fun logDebug(message: String) = log(LogLevel.DEBUG, tag, message)
        fun logWarn(message: String) = log(LogLevel.WARN, tag, message)
        fun record(message: String) = log(LogLevel.DEBUG, tag, message)
    }

    /** The same logger under the name most callers use. */
    class HomeTracker(tag: String) : Logger(tag)

    @JvmStatic
    @JvmOverloads
    fun create(tag: String = this.tag): HomeTracker = HomeTracker(tag)

    @JvmStatic
    @JvmOverloads
    fun createLogger(tag: String = this.tag): HomeTracker = create(tag)

    @JvmStatic
    fun getLogger(tag: String): HomeTracker = create(tag)

    @JvmStatic
    fun tag(tag: String): HomeTracker = create(tag)

    @JvmStatic
    fun forTag(tag: String): HomeTracker = create(tag)

    @JvmStatic
    fun getTracker(tag: String): HomeTracker = create(tag)

    @JvmStatic
    @JvmOverloads
    fun get(tag: String = this.tag): HomeTracker = create(tag)

    @JvmStatic
    fun getInstance(): HomeTracker = create()

    /** The logger on the default tag. */
    @get:JvmName("instance")
    val instance: HomeTracker
        get() = create()

    @JvmStatic
    fun log(message: String) = log(LogLevel.DEBUG, tag, message)

    @JvmStatic
    fun log(tag: String, message: String) = log(LogLevel.DEBUG, tag, message)

    @JvmStatic
    @JvmOverloads
    fun log(level: LogLevel, tag: String, message: String, t: Throwable? = null) {
        if (level.priority < Log.INFO && setup?.debug == false) return
        if (t == null) Log.println(level.priority, tag, message)
        else Log.println(level.priority, tag, message + '\n' + Log.getStackTraceString(t))
    }

    @JvmStatic
    fun debug(message: String) = log(LogLevel.DEBUG, tag, message)

    @JvmStatic
    fun info(message: String) = log(LogLevel.INFO, tag, message)

    @JvmStatic
    fun warn(message: String) = log(LogLevel.WARN, tag, message)

    @JvmStatic
    fun error(message: String) = log(LogLevel.ERROR, tag, message)

    @JvmStatic
    fun error(t: Throwable?, message: String) = log(LogLevel.ERROR, tag, message, t)

    @JvmStatic
    fun exception(t: Throwable?, message: String) = log(LogLevel.ERROR, tag, message, t)

    /** A line from [source], as info. */
    @JvmStatic
    fun logInfo(source: String, message: String) = log(LogLevel.INFO, tag, "$source $message")

    /** A line from [source], as error. */
    @JvmStatic
    fun logError(source: String, message: String) = log(LogLevel.ERROR, tag, "$source $message")
}
