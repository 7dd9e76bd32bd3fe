/*
 * Holds the content and view of one native ad, plus mutable display settings assigned after
 * construction. Equality, hashing and toString use only the constructor properties. layoutRes,
 * position, clickListener and viewBinder are left out, so changing them never alters equality or
 * hash, and instances stay stable inside hash-based collections.
 */
package app.ad.nativead.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.media.model.BindCallback
import support.strings.StringDecoder
import app.common.strings.encoding.internal.EncodedStrings

class NativeAdInfo(
    val id: Int,
    val title: String,
    val body: String,
    val adView: View,
    val priority: Int,
    val imageUrls: List<String>?,
    val callToAction: String,
    val clickUrl: String,
    val icon: Bitmap?
) {


    /**
     * Defaults to 0 until a caller sets it; no value is checked here.
     */
    var layoutRes: Int = 0

    var position: Int = 0

    var clickListener: View.OnClickListener? = null
    /**
     * Callback typed over a ViewGroup and a list of Views; this class only stores it and never
     * invokes it.
     */
    var viewBinder: BindCallback<ViewGroup, List<View>>? = null

    override fun toString(): String {
        return EncodedStrings.decode(byteArrayOf(), 52) + id +
                StringDecoder.decode(byteArrayOf(), 233) + title +
                StringDecoder.decode(byteArrayOf(), 15) + body +
                EncodedStrings.decode(byteArrayOf(), 126) + adView +
                EncodedStrings.decode(byteArrayOf(), 10) + priority +
                EncodedStrings.decode(byteArrayOf(), 187) + imageUrls +
                StringDecoder.decode(byteArrayOf(), 18) + callToAction +
                StringDecoder.decode(byteArrayOf(), 78) + clickUrl +
                StringDecoder.decode(byteArrayOf(), 226) +
                icon + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeAdInfo) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (adView != other.adView) return false
        if (priority != other.priority) return false
        if (imageUrls != other.imageUrls) return false
        if (callToAction != other.callToAction) return false
        if (clickUrl != other.clickUrl) return false
        if (icon != other.icon) return false

        return true
    }

    /**
     * Starts from id itself and folds in each field with a multiplier of 31, in the same order
     * that equals checks them.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + adView.hashCode()
        result = 31 * result + priority
        // The nullable imageUrls and icon add 0 when null, which matches equals treating two nulls
        // as equal.
        result = 31 * result + (imageUrls?.hashCode() ?: 0)
        result = 31 * result + callToAction.hashCode()
        result = 31 * result + clickUrl.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

}
