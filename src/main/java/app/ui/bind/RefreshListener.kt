/*
 * Parses flat key-value entries from an XML stream whose source and root tag subclasses supply;
 * one subclass reads an asset. load turns each child of the root into an Entry and, under a lock,
 * swaps them into a list and a key index; getEntries loads lazily while the list is empty, and
 * getValue reads only the index.
 */
package app.ui.bind

import android.content.Context
import app.base.di.AppComponentHolder
import app.base.log.LogFactory
import app.codec.builder.helper.ByteDecoderHelper
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * 字符串资源xml解析，目前支持assets打包
 */
abstract class RefreshListener {

    /**
     * Equality and hashing use both key and value, which are mutable, so changing an entry held in
     * a hashed set breaks lookups.
     */
    data class Entry(var key: String, var value: String) {

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other is Entry -> {
                    if (key == other.key && value == other.value) {
                        true
                    } else {
                        false
                    }
                }

                else -> false
            }
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 120)).append(key)
                .append(StringDecoder.decode(byteArrayOf(), 89)).append(value)
            return ByteDecoderHelper.decodeAndFinish(byteArrayOf(-82), 135, builder)
        }
    }

    @Throws(IOException::class)
    abstract fun openStream(): InputStream

    abstract fun getRootTag(): String

    /**
     * An empty list means not yet loaded, or loaded with no entries; either way getEntries tries
     * again.
     */
    private var entriesList: List<Entry> = ArrayList()
    private val entriesByKey = HashMap<String, Entry>(16)

    val context: Context
        get() = AppComponentHolder.baseAppComponent.appContext()

    /**
     * Returns an empty string for an unknown key and never triggers load, so before any load every
     * lookup is empty.
     */
    fun getValue(key: String): String {
        return entriesByKey[key]?.value ?: ""
    }

    /**
     * Requires the parser on the root START_TAG and stops at the first END_TAG bearing the root's
     * name.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseEntries(xml: XmlPullParser): List<Entry> {
        xml.require(XmlPullParser.START_TAG, null, getRootTag())
        val entries = mutableListOf<Entry>()
        var current: Entry? = null

        while (true) {
            val eventType = xml.next()
            if (eventType == XmlPullParser.END_TAG && xml.name == getRootTag()) {
                break
            }
            when (xml.eventType) {
                XmlPullParser.START_TAG -> {

                    // skip tags nested inside the current entry
                    current?.let {
                        if (xml.eventType != XmlPullParser.START_TAG) {
                            throw IllegalStateException()
                        }
                        // Depth counting consumes a nested element: entered at b in <b><c/></b>,
                        // c's start raises the count to 2, its end drops it to 1, and b's end to
                        // 0.
                        var commentLvl = 1
                        while (commentLvl != 0) {
                            when (xml.next()) {
                                XmlPullParser.START_TAG -> commentLvl++
                                XmlPullParser.END_TAG -> commentLvl--
                            }
                        }
                    }

                    current = Entry(xml.name, "")
                }

                XmlPullParser.END_TAG -> {
                    // An end tag with no open entry, such as a wrapper element's, adds nothing.
                    current?.let {
                        entries.add(it)
                    }
                    current = null
                }

                XmlPullParser.TEXT -> {
                    // Text outside an entry is ignored; if an entry gets several text events the
                    // last wins, and one with no text keeps an empty value.
                    current?.value = xml.text ?: ""
                }
            }
        }
        return entries
    }

    /**
     * 加载配置
     * @throws IOException
     * @throws XmlPullParserException
     */
    @Throws(
        IOException::class,
        XmlPullParserException::class,
    )
    fun load() {
        val factory = XmlPullParserFactory.newInstance()
        val xml = factory.newPullParser()
        xml.setFeature(
            StringDecoder.decode(
                byteArrayOf(), 95
            ), false
        )
        openStream().use { stream ->
            InputStreamReader(
                stream,
                StringDecoder.decode(
                    byteArrayOf(), 162
                )
            ).use { reader ->
                xml.setInput(reader)
                // Advances past the prolog to the root element's start tag, which parseEntries
                // requires.
                while (xml.next() != XmlPullParser.START_TAG) {
                    // noop
                }
                // Parsing happens before the lock, so a failed parse leaves the previous entries
                // untouched.
                val entries = parseEntries(xml)
                synchronized(this) {
                    this@RefreshListener.entriesList = entries
                    entriesByKey.clear()
                    // With duplicate keys the list keeps every entry while the index keeps the
                    // last; two x entries with values 1 and 2 make getValue(x) return 2.
                    for (e in entries) {
                        entriesByKey[e.key] = e
                    }
                }
            }
        }
    }

    fun getEntries(): List<Entry> {
        // Load failures are logged with the root tag, and the still-empty list is returned instead
        // of an exception being thrown.
        if (entriesList.isEmpty()) {
            try {
                load()
            } catch (e: Exception) {
                val msg = StringBuilder().append(
                    StringDecoder.decode(
                        byteArrayOf(), 50
                    )
                ).append(getRootTag())
                LogFactory.error(e, ByteDecoderHelper.decodeAndBuild(byteArrayOf(), 161, msg))
            }
        }
        return entriesList
    }

    companion object

    /**
     * 从assets加载
     */
    class AssetConfigLoader(
        private val assetName: String,
        private val rootTag: String,
    ) : RefreshListener() {

        /**
         * Opens the named file from the app's assets; a missing asset throws IOException, which
         * getEntries logs.
         */
        override fun openStream(): InputStream {
            return context.assets.open(assetName)
        }

        override fun getRootTag(): String {
            return rootTag
        }
    }
}
