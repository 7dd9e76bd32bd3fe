/*
 * Rewrites the fragment's status text when the observed TaggedValue carries true; false or null
 * leaves it unchanged.
 */
package app.pages.ui

import app.databinding.PagesBinding
import app.media.model.TaggedValue
import app.util.text.codec.bytes.ByteStringDecoder
import androidx.lifecycle.Observer

class StatusTextObserver<T>(private val fragment: PagesFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val updated = (value as TaggedValue<*>).value as Boolean?
        if (updated == true) {
            val statusText = (fragment.requireBinding() as PagesBinding).statusText
            // Reverses the XOR chain over the embedded bytes
            val bs = byteArrayOf()
            // Downward order XORs each byte with its predecessor before that one changes; a
            // non-empty array needs at least 24 bytes.
            for (i in (if (bs.isEmpty()) IntRange.EMPTY else 23 downTo 1)) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (173.toByte().toInt() xor bs[0].toInt()).toByte()
            val prefix = String(bs, Charsets.UTF_8) + ByteStringDecoder.decode(byteArrayOf(), 195)
            // Reverses the XOR chain over the embedded bytes
            val bs1 = byteArrayOf()
            // Same chain over the second array, which needs at least 30 bytes when non-empty and
            // uses constant 96 at index 0.
            for (i in (if (bs1.isEmpty()) IntRange.EMPTY else 29 downTo 1)) {
                bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
            }
            if (bs1.isNotEmpty()) bs1[0] = (96.toByte().toInt() xor bs1[0].toInt()).toByte()
            statusText.text = prefix + String(bs1, Charsets.UTF_8)
        }
    }
}
