/*
 * Holds a channel's settings as Gson fills them from JSON, mostly as nullable strings, and answers
 * yes/no questions by comparing fields against strings that StringDecoder or TextDecoder return.
 * Only tool, n1, yx and minWaitMillis can be read from outside, and their private setters leave
 * them to deserialization. The other fields are reached only through the check methods, toString,
 * equals and hashCode.
 */
package app.ads.config

import app.util.text.TextDecoder
import support.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import app.config.model.bean.FieldKey as FieldAlias

class ChannelConfig {
    @SerializedName("tool")
    var tool: String? = null
        private set

    /**
     * FieldAlias is the imported FieldKey annotation under another name, and it takes the place of
     * SerializedName on n1, o1 and p1.
     */
    @FieldAlias("n1")
    var n1: String? = null
        private set

    @FieldAlias("o1")
    private var o1: String? = null

    @SerializedName("phone")
    private var phone: String? = null

    @SerializedName("ggl")
    private var ggl: String? = null

    @SerializedName("ccy")
    private var ccy: String? = null

    @SerializedName("wd")
    private var wd: String? = null

    @SerializedName("lottery")
    private var lottery: String? = null

    @SerializedName("r_enable")
    private var rEnable: String? = null

    @SerializedName("r_enable2")
    private var rEnable2: String? = null

    @SerializedName("r_report")
    private var rReport: String? = null

    @SerializedName("yx")
    var yx: String? = null
        private set

    @FieldAlias("p1")
    private var p1: String? = null

    @SerializedName("csy")
    private var csy: String? = null
    
    @SerializedName("c_enable")
    private var cEnable: String? = null

    /** The shortest wait (ms) a deep link of the pool may be asked to wait and still be kept. */
    @SerializedName("min_wait")
    var minWaitMillis: Long = 0L
        private set
    
    /**
     * True only when p1 equals the decoded string; Kotlin == compares content, not identity.
     */
    fun hasP1(): Boolean {
        return p1 == StringDecoder.decode(byteArrayOf(), 104)
    }

    /**
     * A field absent from the JSON stays null and counts as blank, as does a match with the
     * decoded marker.
     */
    fun isREnableBlank(): Boolean {
        return rEnable == null || rEnable == StringDecoder.decode(byteArrayOf(), 169)
    }

    fun isREnable2Blank(): Boolean {
        return rEnable2 == null || rEnable2 == TextDecoder.decode(byteArrayOf(), 54)
    }

    /**
     * Unlike the two checks above, an empty string is also blank here.
     */
    fun isReportBlank(): Boolean {
        return rReport.isNullOrEmpty() || rReport == TextDecoder.decode(byteArrayOf(), 147)
    }

    override fun toString(): String {
        // Appends tool, n1, o1, phone, lottery, ggl, ccy, yx, p1 and csy in that order, each after
        // a decoded label; null fields print as null.
        return TextDecoder.decode(byteArrayOf(), 15) + tool + TextDecoder.decode(byteArrayOf(), 75) + n1 + TextDecoder.decode(byteArrayOf(), 216) + o1 + TextDecoder.decode(byteArrayOf(), 122) + phone + StringDecoder.decode(byteArrayOf(), 33) + lottery + StringDecoder.decode(byteArrayOf(), 133) + ggl + StringDecoder.decode(byteArrayOf(), 188) + ccy + TextDecoder.decode(byteArrayOf(), 245) + yx + StringDecoder.decode(byteArrayOf(), 30) + p1 + StringDecoder.decode(byteArrayOf(), 224) + csy
    }

    /**
     * Compares the same fifteen fields that hashCode mixes, so equal configs hash alike;
     * minWaitMillis is in neither, so configs that differ only there are equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true; 
        val config = o as? ChannelConfig ?: return false
        return tool == config.tool && n1 == config.n1 && o1 == config.o1 && phone == config.phone && ggl == config.ggl && ccy == config.ccy && wd == config.wd && lottery == config.lottery && yx == config.yx && p1 == config.p1 && csy == config.csy && rEnable == config.rEnable && rEnable2 == config.rEnable2 && rReport == config.rReport && cEnable == config.cEnable
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null adding 0 and
        // overflow wrapping. With only rReport set, the result is 31 * rReport.hashCode().
        var result = tool?.hashCode() ?: 0
        result = 31 * result + (n1?.hashCode() ?: 0)
        result = 31 * result + (o1?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (ggl?.hashCode() ?: 0)
        result = 31 * result + (ccy?.hashCode() ?: 0)
        result = 31 * result + (wd?.hashCode() ?: 0)
        result = 31 * result + (lottery?.hashCode() ?: 0)
        result = 31 * result + (yx?.hashCode() ?: 0)
        result = 31 * result + (p1?.hashCode() ?: 0)
        result = 31 * result + (csy?.hashCode() ?: 0)
        result = 31 * result + (rEnable?.hashCode() ?: 0)
        result = 31 * result + (rEnable2?.hashCode() ?: 0)
        result = 31 * result + (rReport?.hashCode() ?: 0)
        result = 31 * result + (cEnable?.hashCode() ?: 0)
        return result
    }
}
