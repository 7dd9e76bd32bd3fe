// Stand-in for androidx.media2 (not served to this build): a player that keeps its item and state,
// plays nothing.
package androidx.media2.player

import android.content.Context
import androidx.media2.common.UriMediaItem
import java.util.concurrent.Executor

class MediaPlayer(val context: Context) {

    /** The finished result of an asynchronous player call. */
    class Result {
        fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
    }

    var mediaItem: UriMediaItem? = null
        private set
    var state: String = "idle"
        private set

    fun setMediaItem(item: UriMediaItem): Result = Result().also { mediaItem = item }
    fun prepare(): Result = Result().also { state = "paused" }
    fun play(): Result = Result().also { state = "playing" }
    fun pause(): Result = Result().also { state = "paused" }
    fun close() { state = "closed" }
}
