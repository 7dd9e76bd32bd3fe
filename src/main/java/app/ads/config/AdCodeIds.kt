package app.ads.config

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * [结构定义] 广告代码 ID
 */
class AdCodeIds {
    /** 插屏广告代码 ID */
    @JsonFieldName("interstitialCodeId")
    private var interstitialCodeId: String = ""

    /** 前置广告代码 ID */
    @JsonFieldName("preAdCodeId")
    private var preAdCodeId: String = ""

    /** 激励广告代码 ID */
    @JsonFieldName("excitingAdCodeId")
    private var excitingAdCodeId: String = ""

    /** 横幅广告代码 ID */
    @JsonFieldName("bannerCodeId")
    private var bannerCodeId: String = ""

    /** minAd 广告代码 ID */
    @JsonFieldName("minAdCodeId")
    private var minAdCodeId: String = ""

    /** SDK 应用 ID */
    @JsonFieldName("sdkAppid")
    private var sdkAppId: String = ""
}
