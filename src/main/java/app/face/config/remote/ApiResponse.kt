package app.face.config.remote

import com.google.gson.annotations.SerializedName

/**
 * 统一响应格式：code、message、data
 */
data class ApiResponse<T>(
    @SerializedName("code")    private val code: Int,
    @SerializedName("message") private val message: String?,
    @SerializedName("data")    val data: T
)
