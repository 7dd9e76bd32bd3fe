package app.safe.delegate

import com.dn.dg.data.SafeCtrParams
import support.live.Emitter
import support.strings.StringDecoder
import shared.lazy.core.delegate.LazyFactory
import app.util.text.codec.bytes.ByteStringDecoder
import app.base.log.LogFactory

object SafeManager {

    val startFlag: Lazy<Boolean> = LazyFactory.create(FlagSupplier)

    val startFlagState = Emitter<Boolean>(startFlag.value)

    // Results are discarded; the decoder is only run during initialization.
    init {
        StringDecoder.decode(byteArrayOf(), 208)
        ByteStringDecoder.decode(byteArrayOf(), 244)
        StringDecoder.decode(byteArrayOf(), 58)
    }

    var ctrParams: SafeCtrParams? = null

    // Enabled by the stored flag or by the parameters of the last safety check.
    val isStartEnabled: Boolean
        get() {
            return startFlagState.get() == true || ctrParams?.startLR ?: false
        }

    fun logMessage(message: String) {
        LogFactory.getLogger(ByteStringDecoder.decode(byteArrayOf(), 118)).log(message)
    }

}
