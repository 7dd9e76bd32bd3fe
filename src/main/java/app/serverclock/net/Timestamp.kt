/*
 * Holds the reply's t value, read as a millisecond count.
 */
package app.serverclock.net

import com.google.gson.annotations.SerializedName

data class Timestamp(
    @SerializedName("t") val value: String?
)
