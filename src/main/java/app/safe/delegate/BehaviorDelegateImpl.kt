/*
 * Answers the behavior check from two boolean flags held in KeyValueStore.
 */
package app.safe.delegate

import com.dn.dg.delegate.BehaviorDelegate
import app.util.text.codec.bytes.ByteStringDecoder
import app.lifecycle3.KeyValueStore

class BehaviorDelegateImpl : BehaviorDelegate() {

    override fun behavior1(): Boolean {
        val instance = KeyValueStore.instance
        // Either stored flag suffices; a missing key reads as false.
        return instance.getBoolean(ByteStringDecoder.decode(byteArrayOf(), 142), false) || instance.getBoolean(ByteStringDecoder.decode(byteArrayOf(), 188), false)
    }

}
