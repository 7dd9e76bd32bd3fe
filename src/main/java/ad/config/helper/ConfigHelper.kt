/*
 * Starts a delayed background check once the latest QueryBuilder condition exists and reports
 * isZero and app initialization has finished, turns a string map into an AdKey, and filters an
 * ADConfig's positions into an AdItemList. start returns a Job only from the first call that
 * passes both checks; a call that fails a check, or any call after a success, returns null. The
 * two suspend functions share no state with start.
 */
package ad.config.helper

import com.vimedia.core.kinetic.config.ADConfig
import app.startup6.AppInitializer
import ad.readycache.AdPool
import ad.request.loader.impl.DefaultTag
import app.ad.nativead.model.AdKey
import ad.status.AdItem
import ad.status.AdItemList
import ad.request.loader.impl.QueryBuilder
import ad.mediation.core.loader.logging.logInfo
import ad.mediation.core.loader.logging.logWarn
import app.media.model.TaggedValue
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import o000OO0O.oOOoOOOo.oOo00OoO_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ConfigHelper {

    /**
     * Set only after both checks pass, so a call that fails a check leaves start free to run again
     * later.
     */
    private var initialized = AtomicBoolean(false)

    init {
        oOo00OoO_2.oOOooOo0(byteArrayOf(), 195)
    }

    // Runs once: needs loaded positions and a finished app initialization, then starts the delayed check.
    fun start() : Job? {
        if (initialized.get()) {
            return null
        }
        var luckClient = QueryBuilder.getInstance().conditions.latest()
        // A null latest condition stops here too, because the left side of the or short-circuits.
        if ((luckClient == null) || !luckClient.isZero()) {
            DefaultTag.instance.logWarn(support.strings.StringDecoder.decode(byteArrayOf(), 120),
                    oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.oO000oOo(byteArrayOf(), 53,
                            StringBuilder().append(oOo00OoO_2.oOOooOo0(byteArrayOf(), 114)).append(luckClient?.isZero())))
            return null;
        }
        var appReady = AppInitializer.instance.initialized.get()
        if (!appReady) {
            DefaultTag.instance.logWarn(support.strings.StringDecoder.decode(byteArrayOf(), 13),
                    oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.oO000oOo(byteArrayOf(), 81,
                            StringBuilder().append(support.strings.StringDecoder.decode(byteArrayOf(), 136)).append(appReady)))
            return null
        }
        // Marked before launching, so a later call returns null at once while the coroutine is
        // still waiting.
        initialized.set(true);

        return GlobalScope.launch {
            delay(5 * 1000L)
            // If either singleton is null, requireNonNull throws, ending the coroutine before it
            // logs anything.
            Objects.requireNonNull(AdPool.getInstance())
            Objects.requireNonNull(QueryBuilder.getInstance())
            DefaultTag.instance.logInfo(support.strings.StringDecoder.decode(byteArrayOf(), 240), oOo00OoO_2.oOOooOo0(byteArrayOf(), 109))
            DefaultTag.instance.logInfo(oOo00OoO_2.oOOooOo0(byteArrayOf(), 198), oOo00OoO_2.oOOooOo0(byteArrayOf(), 69) + null + "]")
        }
    }



    suspend fun readConfig(
        configValue: Map<String, String>
    ): AdKey? {
        // A missing entry falls back to the default, and an AdKey is still built, so the result is
        // never null here.
        val key = configValue.getOrDefault(oOo00OoO_2.oOOooOo0(byteArrayOf(), 207), "")
        DefaultTag.instance.logInfo(oOo00OoO_2.oOOooOo0(byteArrayOf(), 224),
                oOo00OoO_2.oOOooOo0(byteArrayOf(), 91) + key)
        return AdKey(key);
    }

    // Keeps only positions that have an id, a type and a value.
    suspend fun collectPositions(
        config: ADConfig
    ): AdItemList? {
        // A null or empty list is rejected with a thrown NullPointerException before any work
        // moves to the IO dispatcher.
        if ((config.ooO00oo_3 == null) || config.ooO00oo_3!!.isEmpty()) {
            throw NullPointerException(oOo00OoO_2.oOOooOo0(byteArrayOf(), 75))
        }

        return withContext(Dispatchers.IO) {
            val list = ArrayList<AdItem>()
            // Entries missing any field are dropped silently: three positions, one with a null
            // type, give a list and logged count of 2.
            for (position in config.ooO00oo_3!!) {
                if (position.ooO00oo_3 == null) continue
                if (position.type == null) continue
                if (position.OOOO == null) continue
                list.add(AdItem(position.ooO00oo_3, position.type, position.OOOO))
            }
            DefaultTag.instance.logInfo(support.strings.StringDecoder.decode(byteArrayOf(), 64),
                support.strings.StringDecoder.decode(byteArrayOf(), 75) + list.size + "]")
            return@withContext AdItemList(list)
        }
    }

}
