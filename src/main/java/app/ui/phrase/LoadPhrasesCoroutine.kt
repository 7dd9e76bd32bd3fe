/*
 * Builds a PhraseUpdate from the owner's writer, loading the record first and then the event.
 */
package app.ui.phrase

import app.phrase.model.PhraseUpdate

class LoadPhrasesCoroutine(private val owner: PhraseModule) {

    fun load(): PhraseUpdate{
        return PhraseUpdate(
            owner.getWriter().loadRecord(),
            owner.getWriter().loadEvent()
        )
    }

}
