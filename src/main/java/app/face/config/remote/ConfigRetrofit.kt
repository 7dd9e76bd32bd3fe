/*
 * Builds the networking behind the config endpoints. Creating the single instance through
 * lazyInstance first stores shared credentials in the AuthSession and builds the session services
 * from them. The service is built on first access from an HTTP client, a string setting and two
 * added factories.
 */
package app.face.config.remote

import app.serverclock.net.AuthSession
import com.camera.face.session.action.LoadNewsAction
import com.camera.face.session.api.SegmentApi
import com.camera.face.session.auth.Credentials
import com.camera.face.session.observer.CountdownObserver
import com.foundation.core.util.network.http.HttpClientFactory
import app.strings.cipher.StringCipher
import o000OO0O.oOOoOOOo.oOo00OoO_2
import oO0.o0o00Oo0

internal class ConfigRetrofit {
    // Sets up the session services that share one set of credentials
    init {
        // Credentials must be assigned before the services below, since each one is constructed
        // with info.credentials.
        val info = AuthSession.ensureInitialized()
        info.credentials = Credentials(
            oOo00OoO_2.oOOooOo0 ( byteArrayOf(), 252),
            StringCipher.decode( byteArrayOf(), 34)
        )
        info.service = CountdownObserver(info.credentials,
            oOo00OoO_2.oOOooOo0(byteArrayOf(),110))
        LoadNewsAction(info.credentials, oOo00OoO_2.oOOooOo0(byteArrayOf(),216))
        info.settings = SegmentApi(info.credentials, StringCipher.decode( byteArrayOf(), 8))
    }
    /**
     * Kotlin's default lazy is synchronized, so the builder chain runs once and later reads reuse
     * the result.
     */
    val service : Lazy<o0o00Oo0> = lazy {
        val http = HttpClientFactory.create(true, false)
        val builder = o0o00Oo0.ooO00oo()
        builder.oo0oOo0(StringCipher.decode( byteArrayOf(), 85))
        builder.ooO0Oooo(http)
        builder.o0Oo0oo.add(oOO0OOOO.oo0oOo0.oo0oOo0.oo0oOo0.o00oooo.ooO00oo(
            o0OO0oO.oo0oOo0.oo0oOo0.oo0OooOo.oo0oOo0.ooO0Oooo_3))
        builder.OOOO.add(oO0.oOOo0O0.oo0oOo0.oo0oOo0.ooO0Oooo())
        // As the last expression, the built object becomes the lazy value.
        builder.ooO00oo()
    }
    companion object {
        /**
         * Going through this instance keeps the init block's session setup to a single run.
         */
        val lazyInstance : Lazy<ConfigRetrofit> = lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
            ConfigRetrofit()
        }
    }
}
