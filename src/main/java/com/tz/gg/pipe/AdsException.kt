package com.tz.gg.pipe

/** Why a scene or an ad step did not go on: a numeric [code] and its message. */
class AdsException(val code: Int, message: String) : Exception(message)
