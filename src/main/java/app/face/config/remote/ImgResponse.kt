/*
 * Wraps the image list, which stays null when imgArr is missing.
 */
package app.face.config.remote

import com.google.gson.annotations.SerializedName

data class ImgResponse(
    @SerializedName("imgArr")
    val imgArr : List<ImgItem>?
)
