// Stand-in for androidx.media2 (not served to this build): the metadata members the code uses.
package androidx.media2.common

class MediaMetadata private constructor(val strings: Map<String, String?>) {

    fun getString(key: String): String? = strings[key]

    class Builder {
        private val strings = HashMap<String, String?>()
        fun putString(key: String, value: String?): Builder = apply { strings[key] = value }
        fun build(): MediaMetadata = MediaMetadata(strings)
    }

    companion object {
        const val METADATA_KEY_TITLE = "android.media.metadata.TITLE"
    }
}
