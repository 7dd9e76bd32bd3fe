package app.core.common.state.toggle

import app.util.text.codec.bytes.ByteStringDecoder

abstract class BaseToggleState : ToggleState {

    override fun setEnabled(enabled: Boolean) {
    }

    override fun getLevel(enabled: Boolean): Int {
        return 1
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    /** Whether the worker is scheduled again after a run. */
    open val enabled: Boolean get() = true

    /** The worker's job; [awaitResult] runs it and hands its result to [onComplete]. */
    open suspend fun doWork(): Boolean = true

    open fun onComplete(result: Boolean) {}

    override suspend fun awaitResult(): Boolean = doWork().also { onComplete(it) }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 46)
        }
    }
}
