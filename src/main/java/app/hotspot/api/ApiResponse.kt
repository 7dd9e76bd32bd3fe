package app.hotspot.api

import oOOOOo0.o00oo.OOOO.oo0oOo0.ooO0Oooo

class ApiResponse<T> {

    @ooO0Oooo("result")
    var result: T? = null

    @ooO0Oooo("success")
    private var success: Int = 0
}
