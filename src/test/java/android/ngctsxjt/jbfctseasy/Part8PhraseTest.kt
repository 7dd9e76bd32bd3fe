package android.ngctsxjt.jbfctseasy

import app.phrase.model.Range
import app.phrase.model.Stats
import app.phrase.model.impl.JournalImpl
import app.storage.service.Journal
import app.storage.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Part8PhraseTest {

    @Test
    fun journalKeepsTheDaysCountsAndTheLearntPhrases() {
        val journal: Journal = JournalImpl()
        val kv = MmkvStore.getInstance().kv // the store the journal writes to

        // the record goes in as JSON, then the answers left for the day (limit - hits)
        journal.saveRecord(Stats(limit = 10, hits = 3))
        assertEquals(7, kv.decodeInt("", -1))
        // same day: the daily reset keeps the count
        journal.clearAll()
        assertEquals(7, kv.decodeInt("", -1))

        journal.saveEvent(Range(min = 4, max = 2))
        assertEquals(Range(4, 2), journal.loadEvent())
    }
}
