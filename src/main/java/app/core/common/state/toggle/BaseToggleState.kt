package app.core.common.state.toggle

import app.util.text.codec.bytes.ByteStringDecoder

abstract class BaseToggleState : ToggleState {

    override fun setEnabled(enabled: Boolean) {
    }

    override fun getLevel(enabled: Boolean): Int {
        return 1
    }

    override fun isEnabled(): Boolean {
        return true
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 46)
        }
    }
}
