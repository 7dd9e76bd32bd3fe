package util.json.gson

import com.google.gson.Gson
import com.google.gson.JsonParser

/** The shared Gson and a list reader. */
object GsonHelper {

    private val gson by lazy { Gson() }

    @JvmStatic
    fun gson(): Gson = gson

    /** The JSON array [json] as a list of [type]; null when it is not an array. */
    @JvmStatic
    fun <T> fromJsonList(json: String?, type: Class<T>): List<T>? {
        if (json.isNullOrEmpty()) return null
        val element = try {
            JsonParser.parseString(json)
        } catch (e: Exception) {
            return null
        }
        if (!element.isJsonArray) return null
        return element.asJsonArray.map { gson.fromJson(it, type) }
    }
}
