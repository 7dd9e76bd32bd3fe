/*
 * Routes ad load requests from listeners to one session loader per slot value. enqueue reports
 * that a listener has started and puts it on a shared queue. drainQueue then empties that queue:
 * it fails listeners that a registered filter rejects and hands the rest to the loader for their
 * slot, which is created on first use and kept in a concurrent map. Draining and loader creation
 * both lock on the single shared instance.
 */
package app.ad.loader.session

import ad.request.loader.impl.DefaultTag
import ad.request.loader.impl.QueryBuilder
import ad.mediation.core.loader.logging.printLog as log
import app.ad.loader.state.AdLoadListener
import app.common.text.LookupStrings
import app.util.pool.ObjectPool
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdLoadManager private constructor() {
    private val loadersByUrl: ConcurrentHashMap<String, AdSessionLoader> = ConcurrentHashMap<String, AdSessionLoader>()
    private val requestQueue: ObjectPool<AdLoadListener> = ObjectPool()
    /**
     * Guards against a nested drain. The lock is reentrant, so a call from inside the loop on the
     * same thread returns here, and the outer loop picks up anything that call queued.
     */
    private var draining: AtomicBoolean = AtomicBoolean(false)

    val queue get() = requestQueue

    fun loadNext() = drainQueue()

    /** The loader already serving the listener's position, if any. */
    fun findGroup(listener: AdLoadListener): AdSessionLoader? = loadersByUrl[listener.slot.value]

    fun getLoader(listener: AdLoadListener): AdSessionLoader? {
        val url: String = listener.slot.value
        // A listener with an empty slot value gets no loader, and drainQueue drops it with no
        // further status callback.
        if (url.isEmpty()) return null
        synchronized(this) {
            var loader: AdSessionLoader? = loadersByUrl.get(url)
            if (loader == null) {
                loader = AdSessionLoader(url)
                // Lookup and insert happen under the lock, so two threads asking for the same new
                // slot value share one loader.
                loadersByUrl.put(url, loader)
            }
            return loader
        }
    }

    fun enqueue(listener: AdLoadListener) {
        listener.onStatusChanged(AdStatus.LOAD_START)
        requestQueue.space.add(listener)
        drainQueue()
    }

    @Synchronized
    fun drainQueue() {
        /* safe to call multiple times */

        if (draining.get()) { /* already in progress, nothing to do */
            return
        }
        draining.set(true)
        while (true) {
            val l = requestQueue.space.poll() ?: break
            if (!passesFilters(l)) {
                l.onStatusChanged(AdStatus.LOAD_FAILED)
                continue
            }

            val loader = getLoader(l)
            if (loader == null) {
                continue  /* no slot id, skip */
            }

            loader.pendingAds.space.add(l)
            loader.doLoad(false)
        }
        draining.set(false)
    }

    fun passesFilters(listener: AdLoadListener): Boolean {
        for (cond in QueryBuilder.getInstance().filters) {
            // A filter returning true rejects the listener; with no filters every listener passes.
            if (cond.apply(listener.slot)) {
                DefaultTag.instance.log(
                    LookupStrings.decode(byteArrayOf(), 163),
                    LookupStrings.decode(byteArrayOf(), 109) + listener.slot + "]"
                )
                return false
            }
        }
        return true
    }

    companion object {
        private val instanceHolder: Lazy<AdLoadManager> = lazy { AdLoadManager() }

        /**
         * Renames the JVM getter so it does not clash with getInstance() below; both return the
         * same lazily created object.
         */
        @get:JvmName("instanceValue")
        val instance: AdLoadManager
            get() = instanceHolder.value

        fun getInstance(): AdLoadManager = instanceHolder.value

        init {
            LookupStrings.decode(byteArrayOf(), 46)
        }
    }
}
