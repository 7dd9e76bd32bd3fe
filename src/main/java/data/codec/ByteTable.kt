package data.codec

/** The hex digits, as bytes. */
object ByteTable {
    @JvmField
    val bytes: ByteArray = "0123456789abcdef".toByteArray()
}
