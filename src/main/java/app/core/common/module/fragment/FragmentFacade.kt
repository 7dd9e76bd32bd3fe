/*
 * Routes fragment creation and consent checks through one shared facade to whichever gateway is
 * stored in its inherited value field. Each call logs through FragmentTag, then reads value once
 * into a local, so the null check and the forwarded call use the same reference.
 */
package app.core.common.module.fragment

import androidx.fragment.app.Fragment
import app.util.text.codec.bytes.ByteStringDecoder
import app.media.model.DialogCallback
import app.core.common.state.ValueHolder
import support.strings.StringDecoder

// Forwards to the gateway held in value; logs and falls back while none is set.
class FragmentFacade : ValueHolder<FragmentGateway>(), FragmentGateway {
    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 19)
        }

        /**
         * Built by FragmentCreator on first access; lazy's default synchronized mode means every
         * caller gets the same facade.
         */
        val instance: FragmentFacade by lazy(FragmentCreator)
    }

    override fun createFragment(tag: Int, httpType: String): Fragment? {
        val tagText = FragmentTag
        tagText.log3(StringDecoder.decode(byteArrayOf(), 240), ByteStringDecoder.decode(byteArrayOf(), 144) + tag)

        val binder = value
        if (binder == null) {
            tagText.log6(ByteStringDecoder.decode(byteArrayOf(), 205), ByteStringDecoder.decode(byteArrayOf(), 137))
            // Callers get null here and also whenever the gateway itself returns null.
            return null
        }

        return binder.createFragment(tag, httpType)
    }

    override fun checkConsent(callback: DialogCallback<Boolean>) {
        val tagText = FragmentTag
        tagText.log3(ByteStringDecoder.decode(byteArrayOf(), 22), ByteStringDecoder.decode(byteArrayOf(), 5))
        val frontInfo = value
        if (frontInfo == null) {
            tagText.log6(ByteStringDecoder.decode(byteArrayOf(), 12), ByteStringDecoder.decode(byteArrayOf(), 175))
            // With no gateway, consent is reported as refused, so the callback still gets an
            // answer.
            callback.accept(false)
            return
        }

        frontInfo.checkConsent(callback)
    }
}
