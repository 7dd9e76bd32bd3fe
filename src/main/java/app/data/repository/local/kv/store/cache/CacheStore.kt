package app.data.repository.local.kv.store.cache

import app.base.common.core.model.result.SaveResult
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

/** Keeps records (JSON text) under keys in MMKV; reads and writes run as Rx streams. */
class CacheStore private constructor() {
    private val kv: MMKV get() = MMKV.defaultMMKV()

    fun save(key: String, json: String): Single<SaveResult> = Single.fromCallable {
        kv.encode(key, json)
        SaveResult(key, System.currentTimeMillis())
    }

    fun put(key: String, json: String): Single<SaveResult> = save(key, json)

    /** The JSON stored under [key]; fails when nothing is stored. */
    fun load(key: String): Single<String> = Single.fromCallable {
        kv.decodeString(key, null) ?: throw NoSuchElementException(key)
    }

    fun fetch(key: String): Single<String> = load(key)

    companion object {
        private val store by lazy { CacheStore() }
        fun get() = store
        fun instance() = store
        fun getInstance() = store
    }
}
