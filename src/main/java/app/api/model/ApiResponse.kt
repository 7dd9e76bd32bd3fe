/*
 * A Gson-mapped response envelope holding a numeric code, message, status text, an optional
 * payload of any type and a type tag read from the "mT" key. Read-only flags classify the
 * response, and equals, hashCode and toString all work over the same five fields.
 */
package app.api.model

import com.google.gson.annotations.SerializedName
import app.codec.builder.helper.ByteDecoderHelper
import app.common.text.LookupStrings
import support.strings.StringDecoder

class ApiResponse<T>(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    private val message: String? = "",
    @SerializedName("status")
    private val status: String = "",
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("mT")
    val typeTag: String = "",
) {
    /**
     * Checks only the status text against a decoded constant and ignores code, so it can be true
     * even when isOk is false.
     */
    val isStatusOk: Boolean get() = status == LookupStrings.decode(byteArrayOf(), 195)

    /**
     * Only code 200 counts as OK and only -1 as an error, so a code such as 500 leaves both flags
     * false.
     */
    val isOk: Boolean get() = code == 200

    val isError: Boolean get() = code == -1

    override fun toString(): String {
        // The payload is reported only as true or false for presence, so its contents never appear
        // in the text.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 103)).append(code)
            .append(LookupStrings.decode(byteArrayOf(), 26)).append(message)
            .append(LookupStrings.decode(byteArrayOf(), 201)).append(status)
            .append(StringDecoder.decode(byteArrayOf(), 98)).append(data != null)
            .append(StringDecoder.decode(byteArrayOf(), 32))
            .append(typeTag)
        return ByteDecoderHelper.appendAndBuild(byteArrayOf(), 225, builder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiResponse<*>) return false
        // The payload is compared with its own equals, so two responses match only if their
        // payload type has value equality.
        return code == other.code && message == other.message && status == other.status && data == other.data && typeTag == other.typeTag
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        // A null message hashes to 0, which matches equals treating two null messages as equal.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + typeTag.hashCode()
        return result
    }

    companion object {
    }
}
