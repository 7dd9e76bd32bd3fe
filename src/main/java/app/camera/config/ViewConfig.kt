package app.camera.config

import com.google.gson.annotations.SerializedName

/**
 * 由 Gson 从 JSON 解析的配置。
 * @property items 配置项列表
 */
data class ViewConfig(
    @SerializedName("aos") private val version: Int = 0,
    @SerializedName("acs") private val code: Int = 0,
    @SerializedName("data") val items: List<ConfigItem>? = null
) {
    companion object
}
