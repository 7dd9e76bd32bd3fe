package com.vellafen.apiimpl.news.entity

/** One news channel: its shown name, its channel code and whether it is offered. */
class NewsCate(
    var name: String = "",
    var c: String = "",
    var available: Boolean = true,
)
