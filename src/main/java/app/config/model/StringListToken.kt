/*
 * Gson TypeToken subclass that carries the List<String?>? type for generic deserialization.
 */
package app.config.model

import com.google.gson.reflect.TypeToken

class StringListToken : TypeToken<List<String?>?>()
