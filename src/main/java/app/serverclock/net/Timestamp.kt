package app.serverclock.net

import app.json.annotations.JsonFieldName

data class Timestamp(
    @JsonFieldName("t") val value: String?
)
