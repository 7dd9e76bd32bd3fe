package app.serverclock.net

import com.google.gson.annotations.SerializedName as JsonFieldName

data class Timestamp(
    @JsonFieldName("t") val value: String?
)
