/*
 * Holds one action entry that Gson fills from JSON. It has a counter, a time, a report counter and
 * a type, and every setter is private, so values come only from the init defaults or from
 * deserialization. Equality and hashing use all four fields. The helpers compare the counters with
 * decoded constants or read the type as a number.
 */
package app.config.model

import app.core.strings.util.LogUtil
import app.util.text.TextDecoder
import support.strings.StringDecoder
import com.google.gson.annotations.SerializedName

class ActionRecord {
    @SerializedName("atCtr")
    var actionCounter: String?
        private set

    @SerializedName("atTime")
    var actionTime: Long
        private set

    @SerializedName("reportCtr")
    var reportCounter: String?
        private set

    @SerializedName("actType")
    var actionType: String?
        private set

    /**
     * The implicit no-arg constructor runs this before Gson sets any fields. A key missing from
     * the JSON therefore keeps its default here, and actionTime starts at 0.
     */
    init {
        val defaultCounter = StringDecoder.decode(byteArrayOf(), 21)
        val defaultReport = TextDecoder.decode(byteArrayOf(), 7)
        val defaultType = StringDecoder.decode(byteArrayOf(), 6)
        actionCounter = defaultCounter
        actionTime = 0
        reportCounter = defaultReport
        actionType = defaultType
    }

    /**
     * Exact string equality with a decoded constant; the result depends on the full content of
     * reportCounter.
     */
    fun hasReportCounter(): Boolean {
        return reportCounter == StringDecoder.decode(byteArrayOf(), 8)
    }

    /**
     * Same exact-equality rule as hasReportCounter, but it checks actionCounter against a
     * different decoded constant.
     */
    fun hasActionCounter(): Boolean {
        return actionCounter == StringDecoder.decode(byteArrayOf(), 11)
    }

    /**
     * Parses actionType as a decimal Int. A null type (through !!) or text such as "7a" is caught
     * and gives 0, so 0 cannot be told apart from a real zero.
     */
    val actionTypeAsInt: Int
        get() {
            try {
                return actionType!!.toInt()
            } catch (e: Exception) {
                return 0
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionRecord) {
            return false
        }
        return actionCounter == other.actionCounter && actionTime == other.actionTime
                && reportCounter == other.reportCounter && actionType == other.actionType
    }

    /**
     * Uses the 31-multiplier scheme over the same fields as equals, so equal records hash equally.
     * With all strings null and actionTime 5: i2 = 31*(0*31+5)+0 = 155, and the result is 155*31 =
     * 4805.
     */
    override fun hashCode(): Int {
        var i = actionCounter?.hashCode() ?: 0
        val hashCode = actionTime.hashCode()
        val i2 = (31 * ((i * 31) + hashCode)) + (reportCounter?.hashCode() ?: 0)
        return (i2 * 31) + (actionType?.hashCode() ?: 0)
    }

    /**
     * Puts decoded labels between the four field values, then passes the builder to LogUtil and
     * returns its result.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 188)).append(actionCounter)
            .append(TextDecoder.decode(byteArrayOf(), 17)).append(actionTime)
            .append(TextDecoder.decode(byteArrayOf(), 53)).append(reportCounter)
            .append(StringDecoder.decode(byteArrayOf(), 21)).append(actionType)
        return LogUtil.decodeAndBuild(byteArrayOf(), 243, builder)
    }
}
