package com.base.lib.common.arch.data

/** A value read from a cache: valid, still loading, or empty with a message. */
sealed class CacheResult<T>(@JvmField val items: T?) {

    class Valid<T>(value: T) : CacheResult<T>(value)

    class Loading<T>(value: T?) : CacheResult<T>(value)

    class Empty<T>(@JvmField val message: String, value: T?) : CacheResult<T>(value)

    fun isValid() = this is Valid

    fun isLoading() = this is Loading
}
