/*
 * Holds one analytics record that can be passed through an Android Parcel; writeToParcel and
 * CREATOR write and read the ten fields in the same fixed order.
 */
package app.platform.model.record

import android.os.Parcel
import android.os.Parcelable

/**
 * 数据分析记录
 */
data class AnalyseRecord(
    val startTime: Long?,
    val adId: String?,
    val adType: String?,
    val endTime: Long?,
    val source: String?,
    val duration: Long,
    val sessionId: String?,
    val deviceId: String?,
    val channel: String?,
    val extra: String?
) : Parcelable {
    /**
     * Builds an empty record: both times and the duration are 0, the strings are empty and extra
     * is null.
     */
    constructor() : this(
        0L,
        "",
        "",
        0L,
        "",
        0L,
        "",
        "",
        "",
        null
    )


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The nullable Longs use writeValue so that null survives the round trip; duration is
        // non-null and uses writeLong.
        writeValue(startTime)
        writeString(adId)
        writeString(adType)
        writeValue(endTime)
        writeString(source)
        writeLong(duration)
        writeString(sessionId)
        writeString(deviceId)
        writeString(channel)
        writeString(extra)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AnalyseRecord> {
        override fun createFromParcel(parcel: Parcel): AnalyseRecord {
            // Reads must follow the exact write order; adding or moving a field in one place but
            // not the other shifts every later value.
            return AnalyseRecord(
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        }

        /**
         * Parcel uses this to build arrays of records; every slot starts null.
         */
        override fun newArray(size: Int): Array<AnalyseRecord?> {
            return arrayOfNulls(size)
        }
    }
}
