package app.core.common.service.log

import android.util.Log
import app.image.log.LogHandlerDelegate
import app.image.log.TaggedLogger

/** Info line under the given tag. */
fun TaggedLogger.Companion.i(tag: String, message: String) =
    LogHandlerDelegate.getInstance().log(Log.INFO, tag, message, null)

/** Warning line under the given tag. */
fun TaggedLogger.Companion.w(tag: String, message: String) =
    LogHandlerDelegate.getInstance().log(Log.WARN, tag, message, null)
