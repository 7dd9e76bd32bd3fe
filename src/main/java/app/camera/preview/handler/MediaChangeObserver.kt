/*
 * Adapts ContentObserver to a lambda, passing each change notification's selfChange flag to the
 * callback on the given handler's thread.
 */
package app.camera.preview.handler

import android.database.ContentObserver
import android.os.Handler

class MediaChangeObserver(
    val callback: (Boolean) -> Unit,
    handler: Handler,
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        // 内容变化后执行加载逻辑
        callback(selfChange)
    }

}
