/*
 * Collects named request parameters from the app info and signs them. sign sorts the caller's list
 * in place, hashes its query string plus the app key with MD5, and appends that hash as a new
 * entry. It then Base64URL-encodes the final query.
 */
package app.config.sign

import android.provider.Settings
import app.util.text.codec.bytes.ByteStringDecoder
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import app.bootstrap.AppBootstrap
import app.base.di.AppComponentHolder
import support.strings.StringDecoder
import okio.ByteString.Companion.encodeUtf8

object RequestSigner {

    /**
     * Values are read per call, so the timestamp changes each time. Before bootstrap is
     * initialized the last value is empty, and buildQueryString then drops that pair.
     */
    fun buildDeviceParams(): List<Pair<String, String>> {
        val info = AppBootstrap.appInfo
        return listOf(
            ByteStringDecoder.decode(byteArrayOf(), 216) to info.secret,
            StringDecoder.decode(byteArrayOf(), 59) to info.token,
            StringDecoder.decode(byteArrayOf(), 191) to info.appId,
            ByteStringDecoder.decode(byteArrayOf(), 143) to info.projectId,
            StringDecoder.decode(byteArrayOf(), 144) to StringDecoder.decode(byteArrayOf(), 51),
            StringDecoder.decode(byteArrayOf(), 150) to System.currentTimeMillis().toString(),
            StringDecoder.decode(byteArrayOf(), 0) to info.channel,
            ByteStringDecoder.decode(byteArrayOf(), 104) to info.deviceId,
            ByteStringDecoder.decode(byteArrayOf(), 125) to info.oaid,
            ByteStringDecoder.decode(byteArrayOf(), 120) to info.lsn,
            StringDecoder.decode(byteArrayOf(), 189) to
                if (AppBootstrap.isInitialized)
                    Settings.Secure.getString(
                        AppComponentHolder.baseAppComponent.context.contentResolver,
                        StringDecoder.decode(byteArrayOf(), 69)
                    )
                else ""
        )
    }

    /** Sorts the params, appends their MD5 signature and returns them as a Base64URL-encoded query string. */
    fun sign(params: MutableList<Pair<String, String>>): String {
        // Sorting by name fixes the hashed order, so input order does not change the signature.
        params.sortWith(COMPARATOR)
        val info = AppBootstrap.appInfo
        // The app key only enters the hash input and is never added to params.
        val signInput = LogUtil.newBuilder(buildQueryString(params))
            .append(StringDecoder.decode(byteArrayOf(), 94)).append(info.appKey).toString()

        val sign = signInput.encodeUtf8().md5().hex()
        // The signature is added after sorting, so it comes last and is not part of its own input.
        params.add(ByteStringDecoder.decode(byteArrayOf(), 189) to sign)
        return buildQueryString(params).encodeUtf8().base64Url()
    }

    /**
     * Pairs with an empty name or value are left out of both the hashed and the returned string.
     * Values are inserted without URL escaping.
     */
    fun buildQueryString(params: List<Pair<String, String>>): String {
        return params.asSequence()
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(StringDecoder.decode(byteArrayOf(), 15)) { "${it.first}=${it.second}" }
    }

    val COMPARATOR = PairFirstComparator
}
