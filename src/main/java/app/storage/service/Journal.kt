/*
 * Declares saving, loading and resetting of Stats, plus loading and saving of a Range.
 */
package app.storage.service

import app.phrase.model.Range
import app.phrase.model.Stats

interface Journal {
    fun saveRecord(stats: Stats)

    fun loadRecord(): Stats

    fun clearAll()

    fun loadEvent(): Range

    fun saveEvent(range: Range)
}
