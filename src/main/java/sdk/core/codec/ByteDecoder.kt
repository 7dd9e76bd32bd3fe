package sdk.core.codec

/** Turns the bytes of a hidden string back into text. */
interface ByteDecoder {
    fun decode(bytes: ByteArray): String
}
