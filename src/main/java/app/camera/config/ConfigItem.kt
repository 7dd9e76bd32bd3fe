package app.camera.config

import com.google.gson.annotations.SerializedName as JsonFieldName

/** 配置列表中的单项。 */
data class ConfigItem(
    @JsonFieldName("t") val type: Int = -1,
    @JsonFieldName("n") val name: String? = null,
    @JsonFieldName("a") val amount: Int = 0,
    @JsonFieldName("v") private val value: Int = 0,
) {
    /** How the tab shows: 1 = only while no audit is on. */
    fun getMode(): Int = value
}
