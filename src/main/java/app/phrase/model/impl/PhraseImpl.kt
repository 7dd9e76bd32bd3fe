package app.phrase.model.impl

import app.cache.entity.Record
import app.storage.service.Repository
import com.mc.cpyr.module_phrase.db.PhraseDatabase

/** The phrase records of [PhraseDatabase]: a record picks a phrase, its characters build the puzzle. */
class PhraseImpl : Repository {

    private val store get() = PhraseDatabase.db.phraseDao()

    /** Another record that holds the character [mode], other than the record [phase]. */
    override fun create(seed: Int, mode: String, phase: String, pass: Float): Record? =
        store.findRecord(phase, mode)

    /** Up to [limit] characters other than [phase], to offer beside the answer. */
    override fun queryList(seed: Int, phase: String, limit: Int, pass: Float): List<String> =
        store.listNames(phase, limit)

    /** Whether a record joins the characters [seed] and [mode] (the database allows main-thread queries). */
    override suspend fun fetchAsync(seed: String?, mode: String): Boolean =
        seed != null && store.openRecord(seed, mode) != null

    override fun getStore(): Record? = store.current()
}
