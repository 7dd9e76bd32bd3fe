/*
 * Saves the update's progress through the repository writer, then publishes the update to
 * adStateLiveData.
 */
package app.phrase.viewmodel

import app.phrase.model.PhraseUpdate

class PhraseRecordAction(private val viewModel: PhraseViewModel, private val update: PhraseUpdate) {

    fun invoke() {
        viewModel.repository.getWriter().saveRecord(update.progress)
        // Assigning value directly has to happen on the main thread.
        viewModel.adStateLiveData.value = update
    }
}
