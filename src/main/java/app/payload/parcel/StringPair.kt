/*
 * Holds a key and a value as a Parcelable data class, so equality and hashing use both strings.
 */
package app.payload.parcel

import android.os.Parcel
import android.os.Parcelable
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder

data class StringPair(val key: String, val value: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Key is written before value, and createFromParcel reads them in the same order.
        out.writeString(key)
        out.writeString(value)
    }

    override fun describeContents() = 0

    override fun toString() =
        "${ByteStringDecoder.decode(byteArrayOf(), 147)}$key${StringDecoder.decode(byteArrayOf(), 51)}$value${")"}"

    companion object CREATOR : Parcelable.Creator<StringPair> {
        override fun createFromParcel(parcel: Parcel) =
            StringPair(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<StringPair>(size)
    }
}
