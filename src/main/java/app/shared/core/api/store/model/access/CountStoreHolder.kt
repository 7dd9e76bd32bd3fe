package app.shared.core.api.store.model.access

import app.base.common.core.model.result.SaveResult
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/** Counts and times kept under keys in MMKV; every write of a count stamps its time. */
class CountStoreHolder private constructor() {

    /** The count under [key] with the time it was last written; empty when none was written. */
    fun lookup(key: String): Maybe<SaveResult> = Maybe.fromCallable {
        val at = kv().decodeLong(timeKey(key), 0L)
        if (at == 0L) null else SaveResult(key, at, kv().decodeInt(key, 0), at)
    }

    fun getInt(key: String, defaultValue: Int): Single<Int> = Single.fromCallable { readInt(key, defaultValue) }

    fun setInt(key: String, value: Int): Single<Int> = Single.fromCallable { writeInt(key, value); value }

    fun getLong(key: String, defaultValue: Long): Single<Long> = Single.fromCallable { kv().decodeLong(key, defaultValue) }

    fun setLong(key: String, value: Long): Single<Long> = Single.fromCallable { kv().encode(key, value); value }

    companion object {
        private val store by lazy { CountStoreHolder() }

        @JvmStatic
        fun getInstance(): CountStoreHolder = store

        private fun kv(): MMKV = MMKV.defaultMMKV()

        private fun timeKey(key: String) = "$key@time"

        fun readInt(key: String, defaultValue: Int): Int = kv().decodeInt(key, defaultValue)

        fun writeInt(key: String, value: Int) {
            kv().encode(key, value)
            kv().encode(timeKey(key), System.currentTimeMillis())
        }
    }
}
