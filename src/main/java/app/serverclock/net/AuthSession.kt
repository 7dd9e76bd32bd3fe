/*
 * Builds one CountdownObserver on demand and shares it through a lazily created singleton.
 * ensureInitialized sets credentials and service together, but only while service is null;
 * awaitReady and prepare just call it. Reading client before either has run throws, because its
 * getter force-unwraps service.
 */
package app.serverclock.net

import app.util.text.codec.bytes.ByteStringDecoder
import app.serverclock.net.auth.Credentials
import app.serverclock.net.observer.CountdownObserver
import app.serverclock.net.segment.SegmentApi
import support.strings.StringDecoder

class AuthSession {
    private lateinit var credentials: Credentials
    var service: CountdownObserver? = null
    private var settings: SegmentApi? = null

    fun ensureInitialized(){
        if (service == null) {
            credentials = Credentials(
                StringDecoder.decode(byteArrayOf(), 135),
                ByteStringDecoder.decode(byteArrayOf(), 156)
            )
            service = CountdownObserver(credentials, StringDecoder.decode(byteArrayOf(), 41))
        }
    }

    /** Waits until the session has its client. */
    fun awaitReady() = ensureInitialized()

    /** Same as [ensureInitialized]. */
    fun prepare() = ensureInitialized()

    /** The cloud client, once the session is prepared. */
    val client: CountdownObserver
        get() = service!!

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every caller gets the same session.
         */
        val instance : AuthSession by lazy {
            AuthSession()
        }
    }
}
