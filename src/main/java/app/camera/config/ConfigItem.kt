package app.camera.config

import com.google.gson.annotations.SerializedName

/** 配置列表中的单项。 */
data class ConfigItem(
    @SerializedName("t") val type: Int = -1,
    @SerializedName("n") val name: String? = null,
    @SerializedName("a") val amount: Int = 0,
    @SerializedName("v") private val value: Int = 0,
) {
    /** How the tab shows: 1 = only while no audit is on. */
    fun getMode(): Int = value
}
