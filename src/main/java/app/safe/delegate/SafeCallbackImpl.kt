/*
 * Receives the safety check outcome, logs it, persists it, pushes it to SafeManager's emitter and
 * keeps its parameters, which SafeManager.isStartEnabled reads.
 */
package app.safe.delegate

import com.dn.dg.SafeCallback
import com.dn.dg.data.SafeCtrParams
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import app.lifecycle3.KeyValueStore

class SafeCallbackImpl : SafeCallback {

    // Stores the check result and keeps the returned parameters for later queries.
    override fun result(safe: Boolean, safeCtrParams: SafeCtrParams) {
        SafeManager.logMessage(StringDecoder.decode(byteArrayOf(), 57) + safe + ByteStringDecoder.decode(byteArrayOf(), 123) + safeCtrParams)
        KeyValueStore.instance.putBoolean(StringDecoder.decode(byteArrayOf(), 226), safe)
        // Emitting updates startFlagState, which isStartEnabled checks before falling back to
        // ctrParams.startLR.
        SafeManager.startFlagState.emit(safe)
        SafeManager.ctrParams = safeCtrParams
    }
}
