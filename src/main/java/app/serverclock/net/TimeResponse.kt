/*
 * Gson model of the time reply; fields are nullable, so absent keys parse to null.
 */
package app.serverclock.net

import com.google.gson.annotations.SerializedName

data class TimeResponse(
    @SerializedName("api") val api: String?,
    @SerializedName("v")  val version: String?,
    @SerializedName("ret")  val results: List<String>?,
    @SerializedName("data") val data: Timestamp?
)
