package app.serverclock.net

import app.json.annotations.JsonFieldName

data class TimeResponse(
    @JsonFieldName("api") val api: String?,
    @JsonFieldName("v")  val version: String?,
    @JsonFieldName("ret")  val results: List<String>?,
    @JsonFieldName("data") val data: Timestamp?
)
