/*
 * Declares two Context-and-Intent operations, launch and resolve, each returning an Int.
 */
package app.bridge.handler

import android.content.Context
import android.content.Intent

/**
 * Intent 处理器接口。
 */
interface IntentHandler {
    fun launch(context: Context, intent: Intent): Int

    fun resolve(context: Context, intent: Intent): Int
}
