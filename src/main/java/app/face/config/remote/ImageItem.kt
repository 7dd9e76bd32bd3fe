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
)
