package app.hotspot.api

import app.json.GsonProvider
import app.network.NetworkConfig
import oO0.o0o00Oo0
import oOO0OOOO.oo0oOo0.oo0oOo0.oo0oOo0.o00oooo

object ServiceCreator {
    operator fun invoke(): HotspotApi {
        val url = support.strings.StringDecoder.decode(byteArrayOf(), 1)
        // The base URL must end with a slash
        val baseUrl = if (url.length > 0 && url[url.length - 1] != '/') url + "/" else url

        val builder = o0o00Oo0.ooO00oo()
        builder.oo0oOo0(baseUrl)
        builder.OOOO.add(oO0.oOOo0O0.oo0oOo0.oo0oOo0.OOOO(GsonProvider.gson()))
        builder.o0Oo0oo.add(o00oooo.ooO00oo(o0OO0oO.oo0oOo0.oo0oOo0.oo0OooOo.oo0oOo0.ooO0Oooo_3))
        builder.ooO0Oooo(NetworkConfig.createClient(true, true))
        // Lets an installed hook adjust the builder before it is built
        NetworkConfig.retrofitHook?.register(HotspotApi::class.java, builder)

        return builder.ooO00oo().ooO00oo(HotspotApi::class.java)
    }

}
