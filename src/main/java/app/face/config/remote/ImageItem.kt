package app.face.config.remote

import com.google.gson.annotations.SerializedName

data class ImageItem(
    @SerializedName("imgSort")
    val imgSort: String,

    @SerializedName("typeSort")
    val typeSort: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("url")
    val url: String,

    @SerializedName("modelUrl")
    private val modelUrl: String?,

    @SerializedName("imgUseCount")
    val imgUseCount: String,

    @SerializedName("imgLikeCount")
    val imgLikeCount: String
) {
    /** The template's name, as the editor's strip shows it. */
    val title: String get() = name

    /** The template's picture: what the editor puts behind the cut-out when it is picked. */
    val id: String get() = url
}
