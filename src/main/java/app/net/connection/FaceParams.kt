/*
 * Holds eight identity and size values as an immutable value object that can cross process
 * boundaries as a Parcelable. writeToParcel writes the six strings and then the two ints in a
 * fixed order, and ParamsCreator rebuilds an instance by reading them back in that same order, so
 * both sides must change together. equals and hashCode cover every field, and toString joins the
 * fields with decoded label pieces.
 */
package app.net.connection

import android.os.Parcel
import android.os.Parcelable
import app.codec.builder.helper.ByteDecoderHelper as DecodingHelpers
import app.support.strings.decode.keyed.KeyedDecoder
import support.strings.StringDecoder

class FaceParams(
    @JvmField val name: String,
    @JvmField val model: String,
    @JvmField val serial: String,
    @JvmField val version: String,
    @JvmField val brand: String,
    @JvmField val region: String,
    @JvmField val width: Int,
    @JvmField val height: Int
) : Parcelable {

    /**
     * The write order is name, model, serial, version, brand, region, width, height;
     * createFromParcel depends on exactly this sequence, so any added or moved field must be
     * mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(model)
        dest.writeString(serial)
        dest.writeString(version)
        dest.writeString(brand)
        dest.writeString(region)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceParams) return false
        return name == other.name
                && model == other.model
                && serial == other.serial
                && version == other.version
                && brand == other.brand
                && region == other.region
                && width == other.width
                && height == other.height
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme in the same order as equals, so
     * equal instances hash alike; overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + serial.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(KeyedDecoder.decode(byteArrayOf(), 59)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 60)).append(model)
            .append(KeyedDecoder.decode(byteArrayOf(), 69)).append(serial)
            .append(KeyedDecoder.decode(byteArrayOf(), 105)).append(version)
            .append(KeyedDecoder.decode(byteArrayOf(), 98)).append(brand)
            .append(StringDecoder.decode(byteArrayOf(), 232)).append(region)
            .append(KeyedDecoder.decode(byteArrayOf(), 144)).append(width)
            .append(KeyedDecoder.decode(byteArrayOf(), 124)).append(height)
        return DecodingHelpers.completeString(byteArrayOf(), 102, builder)
    }

    companion object {
        @JvmField
        val CREATOR = ParamsCreator()
    }

    class ParamsCreator : Parcelable.Creator<FaceParams> {

        override fun createFromParcel(source: Parcel): FaceParams {
            // The !! throws if the parcel holds a null at this position; writeToParcel writes
            // name, which is never null.
            val name = source.readString()!!
            // each helper call takes the previously read value and reads the next string
            val model = DecodingHelpers.readNextString(byteArrayOf(), 238, name, source)
            val serial = DecodingHelpers.readNextString(byteArrayOf(), 40, model, source)
            val version = source.readString()!!
            val brand = DecodingHelpers.readNextString(byteArrayOf(), 5, version, source)
            val region = DecodingHelpers.readNextString(byteArrayOf(), 133, brand, source)
            // Kotlin evaluates arguments left to right, so the first readInt yields width and the
            // second yields height, matching the write order.
            return FaceParams(
                name, model, serial, version, brand, region,
                source.readInt(), source.readInt()
            )
        }

        /**
         * Every slot starts as null and is filled by the caller.
         */
        override fun newArray(size: Int): Array<FaceParams?> = arrayOfNulls(size)
    }
}
