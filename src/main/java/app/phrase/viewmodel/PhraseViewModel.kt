/*
 * Holds phrase screen state as LiveData: on creation two coroutines start, one posting a fetched
 * phrase and one clearing the repository writer and posting loaded ad state. Reward callbacks come
 * back through RewardFragment; onValueChanged may set a play mode, then, while isRunning is set,
 * reloads ad state and increments finishCountLiveData.
 */
package app.phrase.viewmodel

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.base.di.AppComponentHolder
import app.phrase.model.Answer
import app.phrase.model.PhraseInfo
import app.phrase.model.PhraseUpdate
import app.phrase.model.Token
import app.strings.builder.TextAppender
import app.util.text.TextDecoder
import app.ui.phrase.LoadPhrasesCoroutine
import app.ui.phrase.PhraseDataFetcher
import app.ui.phrase.PhraseModule
import app.ui.phrase.RewardFragment
import support.strings.StringDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay

class PhraseViewModel : BaseViewModel(), RewardFragment.RewardCallback {

    var isMarked = false

    @Volatile
    var isRunning = false

    val repository by lazy { PhraseModule() }

    val phraseLiveData = MutableLiveData<PhraseInfo>()
    val adStateLiveData = MutableLiveData<PhraseUpdate>()
    val selectedPhraseLiveData = MutableLiveData<Answer>()

    val playModeLiveData = MutableLiveData<Int>()
    /**
     * Starts at 0 so the first increment yields 1.
     */
    val finishCountLiveData = MutableLiveData<Int>(0)

    /**
     * Created once on first use; setting awardListener routes onAwardGranted and onValueChanged
     * back to this view model.
     */
    val rewardDialog by lazy {
        RewardFragment().apply {
            awardListener = this@PhraseViewModel
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // The second launch sits inside let only to chain the calls; both coroutines run
        // independently and may finish in either order.
        launch {
            pollPhrase()
        }.let {
            launch {
                refreshAdState()
            }
        }
    }

    private suspend fun pollPhrase() {
        phraseLiveData.postValue(PhraseDataFetcher(repository).fetchPhrase())
    }

    private suspend fun refreshAdState() {
        // The writer is cleared before each load, both at start-up and on every counted finish.
        repository.getWriter().clearAll()
        adStateLiveData.postValue(LoadPhrasesCoroutine(repository).load())
    }

    fun showToast(message: String) {
        Toast.makeText(
            AppComponentHolder.baseAppComponent.context,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    fun findSelectedPhrase(): Token? {
        // With no phrase posted yet, this logs and returns null.
        val dto = phraseLiveData.value ?: run {
            Log.i(
                TextDecoder.decode(byteArrayOf(), 62),
                StringDecoder.decode(byteArrayOf(), 58)
            )
            return null
        }

        // Takes the first hint whose label equals the phrase text, or null if none matches.
        val itemInfo = dto.hints.find { it.label == dto.phraseText } ?: return null
        return itemInfo
    }

    override fun onAwardGranted(amount: Float, index: Int, type: GameAwardType) {
        // Only builds and logs a message from amount, index and type; no state changes.
        val startTime = TextDecoder.decode(byteArrayOf(), 110)
        val builder = StringBuilder()
        builder.append(TextDecoder.decode(byteArrayOf(), 22))
        builder.append(amount)
        TextAppender.append(byteArrayOf(), 239, builder, index)
        Log.i(startTime, builder.append(TextDecoder.decode(byteArrayOf(), 31)).append(type).toString())
    }

    override fun onValueChanged(amount: Float) {
        Log.i(
            StringDecoder.decode(byteArrayOf(), 219),
            TextDecoder.decode(byteArrayOf(), 52) + isRunning + StringDecoder.decode(byteArrayOf(), 75) + amount
        )
        launch {
            // Zero or negative amounts skip both the mode update and the 300 ms delay.
            if (amount > 0) {
                playModeLiveData.setValue(if (isRunning) 1 else 2)
                delay(300)
            }
            if (isRunning) {
                launch {
                    refreshAdState()
                }
                // A null value counts as DEFAULT_VALUE, so null becomes 1 and 3 becomes 4.
                finishCountLiveData.setValue((finishCountLiveData.value ?: DEFAULT_VALUE) + 1)
            }
        }
    }


}
