/*
 * Generic Gson envelope: the payload is read from the "result" key and a status flag from
 * "success".
 */
package app.hotspot.api

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {

    @SerializedName("result")
    var result: T? = null

    @SerializedName("success")
    private var success: Int = 0
}
