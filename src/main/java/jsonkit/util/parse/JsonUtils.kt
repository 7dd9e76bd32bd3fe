package jsonkit.util.parse

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Gson parsing helpers. */
object JsonUtils {
    private val gson = Gson()

    /** Parses a JSON array of [clazz] items; null when the text is no such array. */
    @JvmStatic
    fun <T> parseList(json: String, clazz: Class<T>): List<T>? = try {
        gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, clazz).type)
    } catch (e: Exception) {
        null
    }
}
