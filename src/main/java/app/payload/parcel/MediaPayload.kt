/*
 * Models one media or feed item as a Parcelable with many nullable display fields. The parcel
 * carries a single int, and createFromParcel reads it and returns a new instance with default
 * field values. The tracker holds a ViewTracker for ViewBundle data and is marked transient.
 */
package app.payload.parcel

import android.os.Parcel
import android.os.Parcelable
import app.media.model.DialogCallback as ViewTracker
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder

class MediaPayload : Parcelable {
    var label: String? = null
    var author: String? = null
    var targetUrl: String? = null
    var summary: String? = null
    var subtitle: String? = null
    var owner: StringPair? = null
    var coverUrl: String? = null
    var iconUrl: String? = null
    var extra: String? = null
    var visible: Boolean = false
    var enabled: Boolean = false
    var tags: List<String>? = null
    var publishAt: String? = null
    var clickUrl: String? = null
    var needDownloadApp: Boolean = false
    var logoUrl: String? = null
    var brandName: String? = null
    // the feed's hot word is the item's coverUrl, as the hot-news widget reads it
    var hotWord: String?
        get() = coverUrl
        set(value) { coverUrl = value }
    var mediaUrls: List<String?>? = null
    @Transient
    var tracker: ViewTracker<ViewBundle>? = null

    /**
     * Renaming the generated getter to typeValue keeps it from clashing with the explicit
     * getType() below, which has the same JVM signature.
     */
    @get:JvmName("typeValue") var type = 0
    var priority = 0
    var description: String = StringDecoder.decode(byteArrayOf(), 52)
    fun getType() = type

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads back exactly this one int, so writes and reads must stay in step.
        out.writeInt(1)
    }

    override fun describeContents() = 0

    /**
     * Prints type, label, targetUrl, summary, author, tags and extra; null fields appear as
     * "null".
     */
    override fun toString() =
        "${StringDecoder.decode(byteArrayOf(), 152)}$type${StringDecoder.decode(byteArrayOf(), 86)}$label${ByteStringDecoder.decode(byteArrayOf(), 138)}$targetUrl${StringDecoder.decode(byteArrayOf(), 148)}$summary${StringDecoder.decode(byteArrayOf(), 144)}$author${StringDecoder.decode(byteArrayOf(), 122)}$tags${StringDecoder.decode(byteArrayOf(), 110)}$extra${")"}"

    companion object CREATOR : Parcelable.Creator<MediaPayload> {
        override fun createFromParcel(parcel: Parcel): MediaPayload {
            parcel.readInt()
            return MediaPayload()
        }

        /**
         * Slots start null, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<MediaPayload?> {
            return arrayOfNulls(size)
        }
    }
}
