/*
 * Holds authentication settings as mutable strings, plus Gson-mapped request and response types
 * that each carry one app id under the JSON key "appid". AuthConfig reads the id only from a
 * stored AppIdResponse, so appId stays null until appIdInfo is assigned. Both nested types compare
 * and hash by that single field.
 */
package app.payload.parcel

import support.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import app.util.text.codec.bytes.ByteStringDecoder

class AuthConfig(val id: String) {
    class AppIdRequest {
        @SerializedName("appid")
        private var appId: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppIdRequest) return false
            if (appId != other.appId) return false
            return true
        }

        override fun hashCode(): Int {
            // A null id hashes to 0, matching equals, where two null ids count as equal.
            return appId?.hashCode() ?: 0
        }

        /**
         * A null appId is printed as "null" before the closing parenthesis.
         */
        override fun toString() = StringDecoder.decode(byteArrayOf(), 219) + appId + ")"
    }

    class AppIdResponse {
        @SerializedName("appid")
        private var appId: String? = null
        fun getAppId(): String? {
            return appId
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppIdResponse) return false
            if (appId != other.appId) return false
            return true
        }

        override fun hashCode(): Int {
            return appId?.hashCode() ?: 0
        }

        override fun toString() = StringDecoder.decode(byteArrayOf(), 123) + appId + ")"
    }

    /**
     * Stays null until assigned, and appId then returns null too.
     */
    var appIdInfo: AppIdResponse? = null

    // The app id the server gave, as the news code reads it
    val appId: String?
        get() = appIdInfo?.getAppId()

    /**
     * These fields start as empty strings, so they are never null.
     */
    var name = ""
    var scope = ""
    var secret = ""
    var region = ""
    var url = ""
    var token = ""
    var callbackUrl: String = StringDecoder.decode(byteArrayOf(), 186)

    companion object {
        // Decoded at class load; the results are not used.
        init {
            ByteStringDecoder.decode(byteArrayOf(), 23)
            StringDecoder.decode(byteArrayOf(), 55)
            StringDecoder.decode(byteArrayOf(), 8)
        }
    }
}
