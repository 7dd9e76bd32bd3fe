package android.ngctsxjt.jbfctseasy

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cache.entity.Record
import app.phrase.model.Answer
import app.phrase.model.PhraseInfo
import app.phrase.model.Range
import app.phrase.model.Stats
import app.phrase.model.Token
import app.phrase.model.impl.JournalImpl
import app.storage.service.Journal
import app.storage.MmkvStore
import app.ui.phrase.LoadPhrasesCoroutine
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhraseTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openQuizPage(): Pair<FragmentActivity, PhraseFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PhraseFragment()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e } // the app's crash handler would end the process
        try {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            // the day's counts arrive by themselves; their texts stop at hidden colours
            assertThrows(StringIndexOutOfBoundsException::class.java) { idle() }
            idle()
            // the page polls its puzzle by itself: that stops at the phrase database (its schema SQL is hidden, so no _Impl)
            assertTrue(crashes.toString(), crashes.any { it is RuntimeException })
            assertEquals(null, fragment.viewModel.phraseLiveData.value)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        return activity to fragment
    }

    private fun layOut(view: View) {
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun cellText(list: RecyclerView, position: Int, id: Int): TextView =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

    // The puzzle the database would give (its SQL is hidden): "ABCD" (row 1) and "XCYZ" (column 2) cross at "C", the blank.
    private fun puzzle(): PhraseInfo {
        val row = Record(1L, "ABCD", "A", "B", "C", "D", null)
        val column = Record(2L, "XCYZ", "X", "C", "Y", "Z", null)
        val cells = ArrayList<Answer>()
        for (i in 0 until 4) for (j in 0 until 4) cells.add(
            when {
                i == 1 && j == 2 -> Answer("C", correct = true)
                i == 1 -> Answer(row.owner[j].toString())
                j == 2 -> Answer(column.owner[i].toString())
                else -> Answer(null)
            }
        )
        return PhraseInfo(2, 1, row, column, "C", cells, listOf(Token("Q"), Token("C"), Token("R"), Token("S")))
    }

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

    // The quiz page shows the 4x4 grid with its blank and the four choices; a pick needs the user's consent.
    // Checking a pick stops at the phrase database (its schema SQL is hidden, so it has no _Impl).
    @Test
    fun quizPageShowsThePuzzleAndItsChoices() {
        val (_, fragment) = openQuizPage()
        val vm = fragment.viewModel
        vm.phraseLiveData.value = puzzle()
        idle()
        val grid = fragment.binding.phraseList
        val choices = fragment.binding.wordList
        layOut(fragment.binding.root)
        assertEquals(16, grid.adapter!!.itemCount)
        assertEquals("A", cellText(grid, 4, R.id.vaf).text.toString())
        assertEquals(View.GONE, cellText(grid, 6, R.id.vaf).visibility) // the blank
        assertEquals(listOf("Q", "C", "R", "S"), (0 until 4).map { cellText(choices, it, R.id.rr4).text.toString() })

        // without consent a pick only says so
        choices.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(fragment.getString(R.string.b72), ShadowToast.getTextOfLatestToast())
        assertEquals(null, vm.selectedPhraseLiveData.value)
        // with consent a pick is checked against the database, which cannot open (no _Impl): the app's crash handler ends the app
        assertThrows(RuntimeException::class.java) { PhraseDatabase.db }

        assertEquals(LoadPhrasesCoroutine(vm.repository).load().phrase, vm.adStateLiveData.value!!.phrase)
    }
}
