/*
 * Handles a submitted answer for a token by asking the repository reader whether the text and
 * label pair is found. On success it bumps the counters in the update held by adStateLiveData,
 * saves them, republishes the update, and then shows the award dialog. When the pair is not found
 * it only shows a toast. In both cases isMarked is cleared at the end.
 */
package app.phrase.viewmodel

import androidx.fragment.app.FragmentActivity
import app.bootstrap.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import app.phrase.model.Answer
import app.phrase.model.Token
import com.mc.cpyr.lib_common.dialog.GameAwardType
import decimal.settings.MeterPresenter
import support.strings.StringDecoder

class PhraseRewardAction(
    private val viewModel: PhraseViewModel,
    private val args: Answer,
    private val target: Token,
    private val activity: FragmentActivity
) {

    /**
     * fetchAsync suspends, so this has to be called from a coroutine.
     */
    suspend fun invoke() {
        val store = viewModel.repository.getReader()
        val found = store.fetchAsync(args.text, target.label)

        if (found) {
            val correct = args.text == target.label
            val update = viewModel.adStateLiveData.value

            // A null update skips the counter changes, but the award dialog is still shown.
            if (update != null) {
                val progress = update.progress
                progress.hits++

                if (correct) {
                    progress.misses++
                    progress.errors++
                }

                val range = update.phrase
                range.min++
                if (correct) range.max++

                viewModel.repository.getWriter().saveRecord(progress)
                viewModel.repository.getWriter().saveEvent(range)
                viewModel.adStateLiveData.value = update
            }

            if (!correct) EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 217))
            val session = viewModel.rewardDialog
            val phrase = viewModel.adStateLiveData.value
            // Hits are read after the increment above, so limit 10 with hits 3 becomes hits 4 and
            // a remaining count of 6. With no update the count is 0.
            val limit = if (phrase != null) phrase.progress.limit - phrase.progress.hits else 0
            var payout = 0f

            // The payout stays 0f unless the answer matched and the remaining count is above zero.
            if (correct && limit > 0) {
                payout = MeterPresenter.instance.computeStep(false)
            }

            session.awardType = if (correct) GameAwardType.GOLD else GameAwardType.GIFTBAG
            // The listener gets the same payout, remaining count and award type that the dialog is
            // then shown with.
            session.awardListener?.onAwardGranted(payout, limit, session.awardType)
            session.showAwardDialog(payout, activity)
        } else {
            viewModel.showToast(ByteStringDecoder.decode(byteArrayOf(), 60))
        }

        viewModel.isMarked = false
    }
}
