/*
 * Carries the settings of one popup scene between components as a Parcelable: three constructor
 * values, which alone decide equality and hashing, plus mutable step-ad names, flags, counts and
 * strings that callers fill in after construction. The init block seeds showTimes and showInterval
 * from ConfigStore, and createFromParcel later overwrites them with the parceled values.
 * writeToParcel and createFromParcel must list the fields in exactly the same order and types,
 * because the parcel holds no field names. Several properties are plain aliases over the same
 * backing fields, so writing through either name changes both.
 */
package app.popup.flow

import android.os.Parcel
import android.os.Parcelable
import support.strings.StringDecoder
import app.config.model.ConfigStore
import app.strings.cipher.StringCipher
import app.codec.builder.helper.ByteDecoderHelper as StringBuilders

/**
 * 弹窗参数
 * @property position [Int] 类型弹窗
 * @property dismissible [Boolean] 是否可关闭
 * @property sourceTag [String] 来源标签
 * @constructor 创建参数
 */
class PopupArgs(
    val position: Int,
    val dismissible: Boolean,
    val sourceTag: String
) : Parcelable {
    /**
     * Defaults to 0 and travels through the parcel like the other fields, though the factory never
     * sets it.
     */
    var pageType = 0
    /**
     * Step-ad names are nullable; writeString carries a null through the parcel and readString
     * gives it back as null.
     */
    var firstStepAd: String? = null
    var thirdStepAd: String? = null
    var secondStepAd: String? = null
    var fourthStepAd: String? = null

    var autoClose: Boolean = false

    // 显示次数
    var showTimes: Int

    // 显示间隔
    var showInterval: Int
    /**
     * Null means no extras; buildExtras then starts from an empty map instead of failing.
     */
    var extras: Map<String, String>? = null

    // 来源
    var from: String = ""

    // 流程key
    var flowKey: String = ""

    /**
     * Also reached as lottieUrl; both names share this one field.
     */
    var stepParam: String = ""

    /**
     * Also reached as deepLink; both names share this one field.
     */
    var flowExtra: String = ""

    // the animation pop-up's names: step ads, parameters, auto close, animation address, deep link, delay
    var firstStepAdName: String? get() = firstStepAd; set(value) { firstStepAd = value }
    var secondStepAdName: String? get() = secondStepAd; set(value) { secondStepAd = value }
    var thirdStepAdName: String? get() = thirdStepAd; set(value) { thirdStepAd = value }
    var fourthStepAdName: String? get() = fourthStepAd; set(value) { fourthStepAd = value }
    var param: Map<String, String>? get() = extras; set(value) { extras = value }
    /**
     * enabled has no flag of its own, so setting it changes what is parceled as autoClose.
     */
    var enabled: Boolean get() = autoClose; set(value) { autoClose = value }
    var lottieUrl: String get() = stepParam; set(value) { stepParam = value }
    var deepLink: String get() = flowExtra; set(value) { flowExtra = value }
    /**
     * Parceled last; countdown is a read-only view of this value.
     */
    var delay: Int = 0
    val countdown: Int get() = delay
    /**
     * Mirrors the constructor's dismissible value, so it cannot change after construction.
     */
    val showClose: Boolean get() = dismissible

    init {
        // loadConfig is called once for each value; a null config or missing nested value gives
        // showTimes 3 and showInterval 5. This runs for every instance, including those built in
        // createFromParcel, before the parceled counts replace it.
        showTimes = ConfigStore.instance.loadConfig()?.stringList?.showTimes ?: 3
        showInterval = ConfigStore.instance.loadConfig()?.stringList?.showInterval ?: 5
    }

    // the scene's name, which its events are reported under
    val name: String get() = sourceTag

    fun updateFlowKey(key: String) {
        flowKey = key
    }

    /**
     * Returns a new map so extras is never changed: with extras {a=1} and flowKey "k", the result
     * holds a=1 plus the decoded key mapped to "k", while extras still has one entry.
     */
    fun buildExtras(): Map<String, String> {
        val extras = this.extras
        val map = if (extras != null) {
            extras.toMutableMap()
        } else {
            mutableMapOf()
        }
        // Any entry already under this decoded key is replaced by flowKey.
        map[StringCipher.decode(byteArrayOf(), 157)] = flowKey
        return map
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the three constructor values count, so two args that differ only in step ads, flowKey
     * or extras are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopupArgs) return false
        return position == other.position && dismissible == other.dismissible && sourceTag == other.sourceTag
    }

    /**
     * Uses the same three values as equals; for position 2 and dismissible true this gives
     * (2*31+1)*31 = 1953, plus sourceTag's hash.
     */
    override fun hashCode(): Int {
        var result = position
        result = 31 * result + (if (dismissible) 1 else 0)
        result = 31 * result + sourceTag.hashCode()
        return result
    }

    /**
     * Joins decoded labels with position, dismissible and sourceTag, then hands the builder to
     * StringBuilders.finish for the returned text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 177)).append(position)
            .append(StringCipher.decode(byteArrayOf(), 172)).append(dismissible)
            .append(StringDecoder.decode(byteArrayOf(), 188))
            .append(sourceTag)
        return StringBuilders.finish(byteArrayOf(26), 51, builder)
    }

    /**
     * Booleans go out as the ints 1 or 0, which the != 0 checks in createFromParcel turn back into
     * true or false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        dest.writeInt(if (dismissible) 0x1 else 0x0)
        dest.writeString(sourceTag)
        dest.writeInt(pageType)
        dest.writeString(firstStepAd)
        dest.writeString(secondStepAd)
        dest.writeString(thirdStepAd)
        dest.writeString(fourthStepAd)
        dest.writeInt(if (autoClose) 0x1 else 0x0)
        dest.writeInt(showTimes)
        dest.writeInt(showInterval)
        dest.writeMap(extras)
        dest.writeString(from)
        dest.writeString(flowKey)
        dest.writeString(stepParam)
        dest.writeString(flowExtra)
        dest.writeInt(delay)
    }

    /**
     * Reads the three constructor values first, then the remaining fields in the order
     * writeToParcel wrote them.
     */
    companion object CREATOR : Parcelable.Creator<PopupArgs> {
        override fun createFromParcel(source: Parcel): PopupArgs {
            val position = source.readInt()
            val dismissible = source.readInt() != 0x0
            // The !! reads rely on these strings coming from non-null properties, so the writer
            // never puts null in their slots.
            val sourceTag = source.readString()!!
            return PopupArgs(
                position = position,
                dismissible = dismissible,
                sourceTag = sourceTag
            ).apply {
                pageType = source.readInt()
                firstStepAd = source.readString()
                secondStepAd = source.readString()
                thirdStepAd = source.readString()
                fourthStepAd = source.readString()
                autoClose = source.readInt() != 0x0
                showTimes = source.readInt()
                showInterval = source.readInt()
                // readHashMap returns an untyped map, and the String-to-String type here rests on
                // writeMap having been given extras.
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                extras = source.readHashMap(PopupArgs::class.java.classLoader) as Map<String, String>?
                from = source.readString()!!
                flowKey = source.readString()!!
                stepParam = source.readString()!!
                flowExtra = source.readString()!!
                delay = source.readInt()
            }
        }

        /**
         * Fills the array with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<PopupArgs?> {
            return arrayOfNulls(size)
        }
    }
}
