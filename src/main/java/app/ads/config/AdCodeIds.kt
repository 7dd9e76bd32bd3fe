package app.ads.config

import com.google.gson.annotations.SerializedName

/**
 * [结构定义] 广告代码 ID
 */
class AdCodeIds {
    /** 插屏广告代码 ID */
    @SerializedName("interstitialCodeId")
    private var interstitialCodeId: String = ""

    /** 前置广告代码 ID */
    @SerializedName("preAdCodeId")
    private var preAdCodeId: String = ""

    /** 激励广告代码 ID */
    @SerializedName("excitingAdCodeId")
    private var excitingAdCodeId: String = ""

    /** 横幅广告代码 ID */
    @SerializedName("bannerCodeId")
    private var bannerCodeId: String = ""

    /** minAd 广告代码 ID */
    @SerializedName("minAdCodeId")
    private var minAdCodeId: String = ""

    /** SDK 应用 ID */
    @SerializedName("sdkAppid")
    private var sdkAppId: String = ""
}
