package app.face.config.remote

import com.google.gson.annotations.SerializedName

/** 响应中 "data" 字段的内容 */
data class ImageList(
    @SerializedName("imgArr")
    val images: List<ImageItem>
)
