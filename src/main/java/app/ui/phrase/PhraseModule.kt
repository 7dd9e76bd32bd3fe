/*
 * Holds reader and writer implementations that are created lazily, and maps an index to one text
 * field of a Record.
 */
package app.ui.phrase

import app.cache.entity.Record
import app.storage.service.Journal
import app.storage.service.Repository
import app.phrase.model.impl.JournalImpl
import app.phrase.model.impl.PhraseImpl
import o000OO0O.oOOoOOOo.oOo00OoO_2

class PhraseModule  {

    /**
     * Each instance is built on the first getReader or getWriter call and reused after that.
     */
    private val readerLazy = lazy { PhraseImpl() }
    private val writerLazy = lazy { JournalImpl() }



    /**
     * Indexes 1, 2 and 3 select label, state and detail. Any other value, including DEFAULT_INDEX
     * 0 or a negative number, returns kind.
     */
    fun pickPhrase(topic: Record, index: Int): String {
        return when (index) {
            1 -> topic.label
            2 -> topic.state
            3 -> topic.detail
            else -> topic.kind
        }
    }



    fun getReader(): Repository {
        return readerLazy.value
    }

    fun getWriter(): Journal {
        return writerLazy.value
    }

    companion object {
        const val DEFAULT_INDEX:Int = 0

        init {
            oOo00OoO_2.oOOooOo0(byteArrayOf(),171)
        }
    }
}
