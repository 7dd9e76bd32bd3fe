/*
 * Holds the award screen's state as emitters. Construction starts a background load of a
 * BgSlotConfig, and DataConsumer or FailureConsumer then writes session, pageSize, isLoading and
 * errorMessage back on the main thread. Construction also builds 26 generated text lines and posts
 * them through pageLines. applyAward posts a computed step value to one of three award emitters,
 * chosen by the award type's position.
 */
package app.award.viewmodel

import support.strings.StringDecoder
import app.data.repository.local.kv.store.cache.CacheStore as DataRepository
import app.base.log.LogFactory
import app.background.config.BgLazyConfig
import app.background.model.BgSlotConfig
import decimal.settings.MeterPresenter as MeterFormatter
import app.json.JsonDecoder as ResponseMapper
import com.mc.cpyr.lib_common.base.BaseViewModel as MeterPresenter
import com.mc.cpyr.lib_common.dialog.GameAwardType
import support.live.Emitter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import o000OO0O.oOOoOOOo.oOo00OoO_2

class AwardViewModel : MeterPresenter() {
    /**
     * Reading this before DataConsumer or FailureConsumer has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var session: BgSlotConfig
    var counter: Int = 0
        private set
    /**
     * Starts at 50 and is replaced by the loaded or default config's size once the load finishes.
     */
    var pageSize = 50

    /**
     * Backing list for pageLines; the init loop appends to it and posts this same list object
     * after each append.
     */
    private val lines = ArrayList<String>()
    val isLoading: Emitter<Boolean> = Emitter()
    val errorMessage: Emitter<String> = Emitter()
    val pageLines: Emitter<ArrayList<String>> = Emitter()

    val awardType: Emitter<GameAwardType> = Emitter()
    val hasAward: Emitter<Boolean> = Emitter()
    val awardSmall: Emitter<Float> = Emitter()
    val awardMedium: Emitter<Float> = Emitter()
    val awardLarge: Emitter<Float> = Emitter()

    // shown by the switch item's binding (binding4): the cash text and the switch state
    @JvmField val maxCash: Emitter<String> = Emitter()
    @JvmField val moneyCash: Emitter<Boolean> = Emitter()

    private val sessionLazy: Lazy<BgLazyConfig> =
        lazy { BgLazyConfig() }
    /**
     * BgLazyConfig is built on the first read, which happens inside the init loop through
     * tabItems.
     */
    val config: BgLazyConfig
        get() = sessionLazy.value

    init {
        val key = oOo00OoO_2.oOOooOo0(byteArrayOf(), 164)
        // Each emission is passed to ResponseMapper with the same key and mapped into a
        // BgSlotConfig.
        val request = DataRepository.instance().fetch(key)
            .map(ResponseMapper(key, BgSlotConfig::class.java))
        // The fetch and mapping run on the io scheduler, while both consumers run on the Android
        // main thread.
        val loadDisposable = request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DataConsumer(this), FailureConsumer(this))
        // Handed to addDisposable so the subscription is tracked by the base class.
        addDisposable(loadDisposable)

        val digits = 0..9
        // The range is inclusive, so 26 lines are built.
        for (i in 0..25) {
            var leaf = digits.random()
            // Turns 0, 1, 2 and 4 into 3, so the leading digit is 3, 5, 6, 7, 8 or 9; a draw of 2,
            // for example, gives 3.
            if (leaf == 0 || leaf == 1 || leaf == 2 || leaf == 4) {
                leaf = 3
            }

            // Each line is a prefix string, the leading digit, one random digit, a string, four
            // random digits, another string, then a value picked from the config's tab items.
            val snippet = StringBuilder(oOo00OoO_2.oOOooOo0(
                byteArrayOf(), 194)).append(oOo00OoO_2.oOOooOo0(byteArrayOf(), 246))
                .append(leaf).append(digits.random())
                .append(StringDecoder.getAgencyCode(byteArrayOf(), 87))
                .append(digits.random()).append(digits.random()).append(digits.random()).append(digits.random())
                .append(oOo00OoO_2.oOOooOo0(byteArrayOf(), 100))
                .append(config.tabItems.value.pickValue()).toString()
            lines.add(snippet)
            // Posting inside the loop means observers may see the list at any size from 1 to 26.
            pageLines.post(lines)
        }
    }

    fun applyAward(type: GameAwardType) {
        val value = MeterFormatter.instance().computeStep()
        // Ordinals 0, 1 and 2 select small, medium and large; any other ordinal posts nothing.
        when (type.ordinal) {
            0 -> awardSmall.post(value)
            1 -> awardMedium.post(value)
            2 -> awardLarge.post(value)
        }
    }

    val logger: LogFactory.HomeTracker
        get() {
            // LogFactory.create is called on every read of logger and is tagged with this class's
            // simple name.
            val l = LogFactory.create(
                    AwardViewModel::class.java.simpleName)
            return l
        }

    companion object {
        init {
            // Decoded when the class loads; the value is not kept.
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 54)
        }
    }
}
