/*
 * Holds up to four tab slots that Gson fills from tab1 to tab4, plus three nullable fields that
 * start null. Each slot describes one ad source. Slot equality and hashing look only at type,
 * sdkType, sdkAppId and sdkCode, so two slots that differ only in promoteId compare equal.
 */
package app.ads.config

import app.util.text.codec.bytes.ByteStringDecoder
import app.common.util.helpers.ObjectHelpers
import com.google.gson.annotations.SerializedName
import support.strings.StringDecoder

/**
 * [结构定义] 广告标签页集合
 */
class AdTabs {
    /** 第一个标签页 */
    @SerializedName("tab1")
    var firstTab: AdSlot2? = null
        private set

    /** 第二个标签页 */
    @SerializedName("tab2")
    var secondTab: AdSlot2? = null
        private set

    /** 第三个标签页 */
    @SerializedName("tab3")
    var thirdTab: AdSlot2? = null
        private set

    /** 第四个标签页 */
    @SerializedName("tab4")
    var fourthTab: AdSlot2? = null

    // the home pop-up's limits: seconds after install, daily cap and count key
    var intervalSeconds: Long? = null
    /**
     * These three fields have no SerializedName, so Gson matches them by their field names and
     * leaves them null when the keys are missing.
     */
    var dailyLimit: Int? = null
    var configSource: String? = null
        private set

    /**
     * Runs once, when the class is initialized, and stores none of the decoder results.
     */
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 167)
            ByteStringDecoder.decode(byteArrayOf(), 77)
            ByteStringDecoder.decode(byteArrayOf(), 197)
            ByteStringDecoder.decode(byteArrayOf(), 77)
            StringDecoder.decode(byteArrayOf(), 172)
            ByteStringDecoder.decode(byteArrayOf(), 138)
        }
    }

    /**
     * [子结构定义] 标签页的广告配置
     */
    class AdSlot2 {
        /** 广告类型 */
        @SerializedName("type")
        var type: String = ""
            private set

        /** SDK 类型 */
        @SerializedName("sdkType")
        var sdkType: String = ""
            private set

        /** SDK 应用 ID */
        @SerializedName("sdkAppid")
        var sdkAppId: String = ""
            private set

        /** SDK 代码 */
        @SerializedName("sdkCode")
        var sdkCode: String = ""
            private set

        /** 广告 ID */
        @SerializedName("promoteld")
        var promoteId: String = ""
            private set

        /** 按类型、SDK 类型、SDK 应用 ID 和 SDK 代码比较 */
        override fun equals(other: Any?): Boolean {
            // The is-check smart-casts other. Any other type falls through to the identity check
            // in super.equals, which cannot match and so returns false.
            return if (other is AdSlot2) {
                type == other.type && sdkType == other.sdkType && sdkAppId == other.sdkAppId && sdkCode == other.sdkCode
            } else {
                super.equals(other)
            }
        }

        /** 由类型、SDK 类型、SDK 应用 ID 和 SDK 代码计算 */
        override fun hashCode(): Int {
            // The hash starts from type's hash times 31. Then combineHash takes sdkType and then
            // sdkAppId, each time with the running value and 31. Last, sdkCode's hash is added.
            // Only the four fields used by equals feed the result.
            val typeHash = type.hashCode() * 31
            val withSdkType = ObjectHelpers.combineHash(sdkType, typeHash, 31)
            val withSdkAppId = ObjectHelpers.combineHash(sdkAppId, withSdkType, 31)
            return sdkCode.hashCode() + withSdkAppId
        }

        /** [内部方法] 获取数据的字符串 */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 251)).append(type)
                .append(StringDecoder.decode(byteArrayOf(), 100)).append(sdkType)
                .append(StringDecoder.decode(byteArrayOf(), 15)).append(sdkAppId)
                .append(StringDecoder.decode(byteArrayOf(), 227)).append(sdkCode)
                .append(ByteStringDecoder.decode(byteArrayOf(), 133)).append(promoteId)
            // The finished builder goes to ObjectHelpers.appendDecoded, and its return value is
            // the string returned here.
            return ObjectHelpers.appendDecoded(byteArrayOf(), 213, builder)
        }
    }
}
