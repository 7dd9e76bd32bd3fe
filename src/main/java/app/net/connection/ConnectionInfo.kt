/*
 * Holds one connection's strings, port, flags and secure setting as a value that Android can pass
 * through a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order, so both must change together. equals and hashCode cover
 * every field, so changing secure, the only var, alters both.
 */
package app.net.connection

import android.os.Parcel
import android.os.Parcelable
import app.codec.builder.helper.ByteDecoderHelper
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

/**
 * Every string field is non-null, so toString, equals and hashCode need no null checks.
 */
class ConnectionInfo constructor(
    val key: String,
    val value: String,
    val token: String,
    val host: String,
    val path: String,
    val scheme: String,
    val query: String,
    val fragment: String,
    val port: Int,
    val flags: Int,
    var secure: Boolean) : Parcelable {

  override fun writeToParcel(
      parcel: Parcel,
      flags: Int) {
    // Changing this order breaks createFromParcel, which reads positionally with no field tags.
    parcel.writeString(key)
    parcel.writeString(value)
    parcel.writeString(token)
    parcel.writeString(host)
    parcel.writeString(path)
    parcel.writeString(scheme)
    parcel.writeString(query)
    parcel.writeString(fragment)
    parcel.writeInt(port)
    // this.flags selects the property, because the parameter flags shadows it here.
    parcel.writeInt(this.flags)
    // Stored as one byte, 1 or 0; the reader treats any nonzero byte as true.
    parcel.writeByte((if (secure) 1 else 0).toByte())
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    return (this === other || other is ConnectionInfo && key == other.key
        && value == other.value
        && token == other.token
        && host == other.host
        && path == other.path
        && scheme == other.scheme
        && query == other.query
        && fragment == other.fragment
        && port == other.port
        && this.flags == other.flags
        && secure == other.secure)
  }

  override fun hashCode(): Int {
    // Each step multiplies by 31 and adds the next field's hash, so field order matters; Int
    // overflow wraps silently.
    var result = key.hashCode()
    result = 31 * result + value.hashCode()
    result = 31 * result + token.hashCode()
    result = 31 * result + host.hashCode()
    result = 31 * result + path.hashCode()
    result = 31 * result + scheme.hashCode()
    result = 31 * result + query.hashCode()
    result = 31 * result + fragment.hashCode()
    result = 31 * result + port
    // No parameter shadows flags here, so this is the property.
    result = 31 * result + flags
    result = 31 * result + (if (secure) 1 else 0)
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder()
    sb.append(ByteStringDecoder.decode(byteArrayOf(), 48))
        .append(key)
        .append(StringDecoder.decode(byteArrayOf(), 180)).append(value)
        .append(StringDecoder.decode(byteArrayOf(), 188)).append(token)
        .append(StringDecoder.decode(byteArrayOf(), 186)).append(host)
        .append(ByteStringDecoder.decode(byteArrayOf(), 241)).append(path)
        .append(StringDecoder.decode(byteArrayOf(), 76)).append(
            scheme
        )
        .append(ByteStringDecoder.decode(byteArrayOf(), 113)).append(query)
        .append(ByteStringDecoder.decode(byteArrayOf(), 207)).append(fragment)
        .append(StringDecoder.decode(byteArrayOf(), 165)).append(
            port
        )
        .append(ByteStringDecoder.decode(byteArrayOf(), 49)).append(flags)
        .append(ByteStringDecoder.decode(byteArrayOf(), 12)).append(secure)
    // Appends the closing text and builds the final string
    return ByteDecoderHelper.appendAndBuild(byteArrayOf(119), 94, sb)
  }

  companion object CREATOR : Parcelable.Creator<ConnectionInfo> {
    override fun createFromParcel(parcel: Parcel): ConnectionInfo {
      // The !! throws NullPointerException if the parcel holds a null string at this position.
      val key = parcel.readString()!!
      val value = parcel.readString()!!
      // Each helper call checks the previous value and reads the next string
      val token = ByteDecoderHelper.readNextString(byteArrayOf(), 46, value, parcel)
      val host = ByteDecoderHelper.readNextString(byteArrayOf(), 25, token, parcel)
      val path = ByteDecoderHelper.readNextString(byteArrayOf(), 114, host, parcel)
      val scheme = parcel.readString()!!
      val query = parcel.readString()!!
      val fragment = ByteDecoderHelper.readNextString(byteArrayOf(), 169, query, parcel)
      // Kotlin evaluates arguments left to right, so the first readInt becomes port and the second
      // becomes flags, matching the write order.
      return ConnectionInfo(
          key, value,
          token, host,
          path, scheme,
          query, fragment,
          parcel.readInt(), parcel.readInt(),
          parcel.readByte().toInt() != 0)
    }

    override fun newArray(size: Int): Array<ConnectionInfo?> {
      // The framework fills the null slots later.
      return arrayOfNulls(size)
    }
  }
}
