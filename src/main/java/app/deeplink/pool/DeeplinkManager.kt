/*
 * Keeps a list of ad items that pass a timing check, rebuilt whenever the app config emits. The
 * init block logs how many items arrived and, if there are any, posts a PoolRebuild to Handlers.
 * That runnable runs the rebuild in a coroutine on the IO dispatcher, awaiting one scheduled
 * request per item. pendingItems is shared and always locked on the list itself.
 */
package app.deeplink.pool

import app.config.model.AppConfig
import app.ads.config.AdItem
import app.account.data.AppConfigManager
import app.base.log.LogFactory
import com.infra.sdk.core.net.request.RequestBuilder
import java.util.LinkedList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.rx3.await
import lib.common.core.thread.handler.Handlers
import o000OO0O.oOOoOOOo.oOo00OoO_2
import kotlinx.coroutines.Dispatchers

object DeeplinkManager {

    private val poolKey = decodeChained(byteArrayOf(), 127)

    private val poolTag = oOo00OoO_2.oOOooOo0(byteArrayOf(), 80)

    private val rebuildEnabled = true

    private val pendingItems = LinkedList<AdItem>()

    fun getPool(): LogFactory.HomeTracker = LogFactory.get(poolKey)

    // Undoes the chained XOR: each byte was XORed with the previous encoded byte, the first one with the seed.
    private fun decodeChained(bytes: ByteArray, seed: Int): String {
        if (bytes.isEmpty()) return ""
        // Walks from the end so each byte is XORed with its neighbour before that neighbour is
        // itself decoded.
        for (i in bytes.lastIndex downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (seed xor bytes[0].toInt()).toByte()
        return String(bytes, Charsets.UTF_8)
    }

    class PoolRebuild(private val rebuildItems: List<AdItem>) : Runnable {
        private val mutex = Mutex()

        override fun run() {
            // run() returns at once; the rebuild runs later on an IO thread.
            GlobalScope.launch(Dispatchers.IO) { mutex.withLock { doIt() } }
        }

        suspend fun doIt() {
            if (!rebuildEnabled) {
                synchronized(pendingItems) {
                    pendingItems.clear()
                    rebuildItems.forEach { pendingItems.add(it) }
                }
                return
            }

            // The list is cleared first, so items reappear one at a time as each request
            // completes.
            synchronized(pendingItems) { pendingItems.clear() }

            for (item in rebuildItems) {
                // Read for each item, so a config change partway through applies to the remaining
                // items.
                val minWait = AppConfigManager.read().configStore.minWaitMillis
                val req = RequestBuilder.build()
                    .schedule(RequestBuilder.request(poolTag, item.dpId), 0)
                val ms = req.await()

                // For example, with minWait 2000 and ms 1500 the item is kept, but with minWait
                // 500 and ms 1500 a warning is logged.
                if (minWait > ms || ms < 1000) {
                    synchronized(pendingItems) { pendingItems.add(item) }
                } else {
                    getPool().warn("${decodeChained(byteArrayOf(), 70)}${oOo00OoO_2.oOOooOo0(byteArrayOf(), 234)}${item.dpId}]")
                }
            }
        }
    }

    init {
        AppConfigManager.read().config.observeForever { resp ->
            val cfg = resp?.data as AppConfig? ?: return@observeForever
            val items = cfg.dCfg?.items

            getPool().log(
                "${decodeChained(byteArrayOf(), 231)}${oOo00OoO_2.oOOooOo0(byteArrayOf(), 237)}${items?.size ?: 0}]"
            )

            // A null or empty list posts nothing, so pendingItems keeps its previous contents.
            if (!items.isNullOrEmpty()) {
                Handlers.post(PoolRebuild(items))
            }
        }
    }
}
