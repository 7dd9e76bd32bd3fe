/*
 * Holds an ad-configuration record that Gson fills from JSON through @SerializedName keys, except
 * two fields keyed by the FieldKey annotation, imported here as StringDecoder. Values stay raw
 * strings; some getters parse them to numbers with fixed fallbacks, so a missing or malformed
 * value still yields a setting. sdkType is the only field with a setter, and two properties
 * compare it against decoded constants.
 */
package app.ads.config

import app.strings.cipher.StringCipher
import app.payload.parcel.AuthConfig
import com.google.gson.annotations.SerializedName
import app.util.text.TextCipher
import app.config.model.bean.FieldKey as StringDecoder

class AdConfig {
    @SerializedName("appkey")
    private var appKey: String = ""
    fun getAppKey(): String {
        return appKey
    }

    @SerializedName("list_msg")
    private var listMsg: String = ""
    fun getListMsg(): String {
        return listMsg
    }

    @SerializedName("video_back")
    private var videoBack: String = ""
    fun getVideoBack(): String {
        return videoBack
    }

    @SerializedName("related_msg")
    private var relatedMsg: String = ""
    fun getRelatedMsg(): String {
        return relatedMsg
    }

    @SerializedName("video_base")
    private var videoBase: String = ""
    fun getVideoBase(): String {
        return videoBase
    }

    @SerializedName("tt")
    private var ttAdConfig: AuthConfig.AppIdRequest? = null

    @SerializedName("appid")
    private var appId: String = ""
    fun getAppId(): String {
        return appId
    }

    @SerializedName("code")
    private var code: String = ""
    fun getCode(): String {
        return code
    }

    @StringDecoder("s1")
    private var sourceOneAd: String = ""
    fun getSourceOneAd(): String {
        return sourceOneAd
    }

    /**
     * Resolved the same way as sourceOneAd, through the "t1" alias.
     */
    @StringDecoder("t1")
    private var sourceTwoAd: String = ""
    fun getSourceTwoAd(): String {
        return sourceTwoAd
    }

    @SerializedName("useNewsAd")
    private var useNewsAd: String = TextCipher.decode(byteArrayOf(), 253)
    val isUseNewsAd: Boolean
        get() {
            // Only a value that parses to exactly 1 enables news ads. "1" gives true, "2" gives
            // false, and "abc" parses to null, falls back to 0 and gives false.
            return (useNewsAd.toIntOrNull() ?: 0) == 1
        }

    @SerializedName("newsFirstAd")
    private var newsFirstAd: String = StringCipher.decode(byteArrayOf(), 116)
    fun getNewsFirstAd(): Int {
        // Non-numeric text falls back to 1. Parsed numbers are returned unchecked, so 0 or a
        // negative value passes through.
        return newsFirstAd.toIntOrNull() ?: 1
    }

    @SerializedName("newsAdInterval")
    private var newsAdInterval: String = TextCipher.decode(byteArrayOf(), 240)
    fun getNewsAdInterval(): Int {
        // For example, "x" yields 3 while "5" yields 5.
        return newsAdInterval.toIntOrNull() ?: 3
    }

    @SerializedName("newsFont")
    private var newsFont: String = StringCipher.decode(byteArrayOf(), 56)
    fun getNewsFont(): Int {
        return newsFont.toIntOrNull() ?: 1
    }

    @SerializedName("baidu")
    private var baiduAdConfig: AuthConfig.AppIdResponse? = null
    fun getBaiduAdConfig(): AuthConfig.AppIdResponse? {
        return baiduAdConfig
    }

    /** Seconds until the time limit's expiry. */
    @SerializedName("expireTime")
    private var expireTime: String = ""
    fun getExpireTime(): String {
        return expireTime
    }

    @SerializedName("sdkType")
    private var sdkType: String = ""
    fun getSdkType(): String {
        return sdkType
    }

    fun setSdkType(sdkType: String) {
        this.sdkType = sdkType
    }

    /**
     * Both checks compare the current sdkType exactly and case-sensitively, so a value set through
     * setSdkType shows on the next read.
     */
    val isSdkTypeDefault: Boolean
        get() = sdkType == StringCipher.decode(byteArrayOf(), 226)
    val isSdkTypeMatch: Boolean
        get() = sdkType == TextCipher.decode(byteArrayOf(), 91)

    override fun toString(): String {
        // The numeric settings appear here as their raw strings, not as the parsed getter values.
        return StringBuilder()
            .append(TextCipher.decode(byteArrayOf(), 236)).append(sdkType)
            .append(TextCipher.decode(byteArrayOf(), 50)).append(appId)
            .append(TextCipher.decode(byteArrayOf(), 251)).append(useNewsAd)
            .append(TextCipher.decode(byteArrayOf(), 172)).append(newsFirstAd)
            .append(TextCipher.decode(byteArrayOf(), 179)).append(newsAdInterval)
            .append(TextCipher.decode(byteArrayOf(), 154)).append(newsFont)
            .append(']').toString()
    }

    companion object {
        init {
            TextCipher.decode(byteArrayOf(), 166)
            TextCipher.decode(byteArrayOf(), 9)
            TextCipher.decode(byteArrayOf(), 161)
        }
    }
}
