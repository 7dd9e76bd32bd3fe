package app.json

import app.base.di.baseAppComponent
import io.reactivex.rxjava3.functions.Function

/** Parses the JSON stored under [key] into [type]; a record that does not parse fails the stream. */
class JsonDecoder<T : Any>(val key: String, private val type: Class<T>) : Function<String, T> {
    override fun apply(json: String): T =
        baseAppComponent.gson().fromJson(json, type) ?: throw NoSuchElementException(key)
}
