package com.base.lib.common.cache.db

import com.tencent.mmkv.MMKV

/** Keeps JSON texts under keys, with the time each was stored. */
class CacheStore private constructor() {

    /** A stored text and its storing time (ms). */
    class Entry(@JvmField val json: String, @JvmField val time: Long)

    private val kv: MMKV get() = MMKV.defaultMMKV()

    fun get(key: String): Entry? {
        val json = kv.decodeString(key, null) ?: return null
        return Entry(json, kv.decodeLong(key + TIME_SUFFIX, 0L))
    }

    fun put(key: String, json: String) {
        kv.encode(key, json)
        kv.encode(key + TIME_SUFFIX, System.currentTimeMillis())
    }

    companion object {
        private const val TIME_SUFFIX = "#time"

        @JvmStatic
        val instance by lazy { CacheStore() }
    }
}
