package app.hotspot.api

import com.google.gson.annotations.SerializedName as ooO0Oooo

class ApiResponse<T> {

    @ooO0Oooo("result")
    var result: T? = null

    @ooO0Oooo("success")
    private var success: Int = 0
}
