package app.serverclock.net

import com.google.gson.annotations.SerializedName as JsonFieldName

data class TimeResponse(
    @JsonFieldName("api") val api: String?,
    @JsonFieldName("v")  val version: String?,
    @JsonFieldName("ret")  val results: List<String>?,
    @JsonFieldName("data") val data: Timestamp?
)
