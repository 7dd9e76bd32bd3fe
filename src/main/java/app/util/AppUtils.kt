package app.util

import android.content.Context
import android.os.Looper
import app.base.di.AppComponentHolder
import java.util.concurrent.Callable

object AppUtils {

    /** Gives the app's context when asked. */
    @JvmStatic
    fun contextProvider(): Callable<Context> = Callable { AppComponentHolder.baseAppComponent.context() }

    /** After finishing activities, a background caller waits for them to go; the main thread never waits. */
    @JvmStatic
    fun shouldWaitAfterFinish(): Boolean = Looper.myLooper() != Looper.getMainLooper()
}
