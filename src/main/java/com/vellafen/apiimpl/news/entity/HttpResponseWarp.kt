package com.vellafen.apiimpl.news.entity

/** A server answer whose data is itself a wrapped answer (the news lists come this way). */
class HttpResponseWarp<T>(
    var code: Int = 0,
    var msg: String? = null,
    var data: HttpResponse<T>? = null,
)
