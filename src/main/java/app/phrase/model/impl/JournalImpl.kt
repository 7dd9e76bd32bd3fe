/*
 * Persists Stats and a Range as Gson JSON strings in the MMKV store, each under a decoded key.
 * Loads never throw on bad data: missing, empty or unparsable JSON falls back to a
 * default-constructed object. clearAll formats the stored timestamp and the current time as text
 * and, when they differ, overwrites the stats with a fresh Stats.
 */
package app.phrase.model.impl

import android.util.Log
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import app.util.text.codec.bytes.ByteStringDecoder
import app.phrase.model.Range
import app.phrase.model.Stats
import app.storage.service.Journal
import app.storage.MmkvStore
import app.splash.anim.DateUtils
import support.strings.StringDecoder
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.Date

class JournalImpl : Journal {
    companion object {
        // Decoded once when the class is loaded; the value is not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 158)
        }
    }

    /**
     * Besides the JSON, stores limit minus hits as its own number; for example, limit 10 and hits
     * 3 stores 7.
     */
    override fun saveRecord(stats: Stats) {
        MmkvStore.getInstance().mmkv.encode(
            StringDecoder.decode(byteArrayOf(), 212),
            Gson().toJson(stats)
        )
        MmkvStore.getInstance().mmkv.encode(
            ByteStringDecoder.decode(byteArrayOf(), 236),
            stats.limit - stats.hits
        )
    }

    override fun clearAll() {
        // With nothing saved, this formats the timestamp of a default Stats.
        var loadTime = loadRecord().timestamp.let {
            DateUtils.formatDate(
                Date(it), ByteStringDecoder.decode(byteArrayOf(), 207)
            )
        }

        val now = DateUtils.formatDate(
            Date(), StringDecoder.decode(byteArrayOf(), 66)
        )

        val tag = StringDecoder.decode(byteArrayOf(), 25)
        val builder = StringBuilder()
        LogUtil.appendDecoded(byteArrayOf(), 117, builder, loadTime)
        Log.i(
            tag,
            builder.append(StringDecoder.decode(byteArrayOf(), 236)).append(now).toString()
        )
        // Compares formatted text, so a reset happens only when the two strings differ, not
        // whenever time has passed.
        if (loadTime != now) {
            Log.i(
                ByteStringDecoder.decode(byteArrayOf(), 114),
                StringDecoder.decode(byteArrayOf(), 211)
            )
            // Goes through saveRecord, so the separate limit-minus-hits value is rewritten too.
            saveRecord(Stats())
        }
    }

    override fun loadRecord(): Stats {
        val json = MmkvStore.getInstance().mmkv.decodeString(
            ByteStringDecoder.decode(byteArrayOf(), 151),
            ""
        )
        var stats: Stats? = null
        // The default is an empty string; Gson returns null for empty input, so the ?: below
        // supplies Stats().
        if (json != null) {
            try {
                stats = Gson().fromJson<Stats>(json, Stats::class.java as Type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return stats ?: Stats()
    }

    override fun loadEvent(): Range {
        val json = MmkvStore.getInstance().mmkv.decodeString(
            ByteStringDecoder.decode(byteArrayOf(), 133),
            ""
        )
        var range: Range? = null
        if (json != null) {
            try {
                range = Gson().fromJson<Range>(json, Range::class.java as Type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return range ?: Range()
    }

    override fun saveEvent(range: Range) {
        MmkvStore.getInstance().mmkv.encode(
            StringDecoder.decode(byteArrayOf(), 166),
            Gson().toJson(range)
        )
    }
}
