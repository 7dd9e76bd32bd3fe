/*
 * A toggle state that reports itself as disabled with a zero timeout. TimeLimit passes this class
 * to ProxyWorker.schedule while time remains. Awaiting its result logs a message, posts
 * TimeLimit.updateState to the main thread and returns true at once.
 */
package app.timelimit

import app.core.common.state.toggle.BaseToggleState
import app.base.log.LogFactory as Logger
import app.util.text.codec.bytes.ByteStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TimeABWorker : BaseToggleState(){
    override fun isEnabled() = false

    override suspend fun awaitResult(): Boolean {
        Logger.log(ByteStringDecoder.decode(byteArrayOf(), 112))

        // The update runs on the main dispatcher because updateState sets LiveData.value, which
        // must happen on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            TimeLimit.updateState()
        }

        return true
    }

    override fun getTimeout(limit: Int): Long = 0L
}
