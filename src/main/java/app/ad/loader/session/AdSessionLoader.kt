/*
 * Keeps a queue of pending ad requests for one placement and starts them one at a time through
 * ADManager. When a reusable request finds a cached ready ad, that ad is served instead of a new
 * load. doLoad takes the next queued listener; if the queue is empty and the caller allows it,
 * doLoad builds a ReadyAdLoader from the ad config. A SessionCallback is registered in
 * AdRequestRegistry under the slot's strategy name and passes status changes back to the listener.
 * The shared loading flag is set just before loadAD and cleared on LOAD_END, which also clears the
 * registry entry and starts the next requestLoad.
 */
package app.ad.loader.session

import android.text.TextUtils
import app.ad.base.common.config.AdConfigManager
import app.base.log.LogLevel
import ad.status.AdRequest
import ad.mediation.core.loader.logging.printLog as log
import ad.display.base.SplashAdController
import ad.readycache.AdPool
import ad.readycache.ReadyCacheLoader as ReadyAdLoader
import app.ad.loader.state.AdLoadListener
import app.ad.loader.state.AdRequestLoader
import app.util.pool.ObjectPool
import app.util.text.TextDecoder
import app.sdk.ad.request.AdLoadError
import app.sdk.ad.request.AdRequestRegistry
import lib.core.utils.common.AdLog
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.jni.ADNative
import java.util.concurrent.atomic.AtomicBoolean
import support.strings.StringDecoder

/**
 * A helper class used to load a specific ad. Will use a cached ad at first, auto load the next ad after a load ends.
 */
class AdSessionLoader(val placement: String) {

    /**
     * Log prefix built from a decoded string, the placement, and a closing bracket, so each
     * placement's log lines can be told apart.
     */
    val logTag = StringDecoder.decode(byteArrayOf(), 120) + placement + "]"
    /**
     * Listeners waiting for an ad. doLoad polls them in queue order and adds back reusable ones
     * that arrive while a load is running.
     */
    val pendingAds = ObjectPool<AdLoadListener>()
    /**
     * True from just before ADManager.loadAD until SessionCallback sees LOAD_END. While it is set,
     * doLoad starts no second load.
     */
    var loading = AtomicBoolean(false)

    /**
     * Read-only alias that returns the same pool object as pendingAds.
     */
    val queue get() = pendingAds

    /**
     * Registered in AdRequestRegistry for the slot's strategy name, so status changes for that
     * load reach this session and its listener.
     */
    inner class SessionCallback(val listener: AdLoadListener) :
        SplashAdController(listener.slot){
        /**
         * The listener is told first, then the session reacts, so the listener already sees the
         * status when the next load starts.
         */
        override fun onStatusChanged(status: AdStatus, tag: String) {
            super.onStatusChanged(status, tag)
            listener.onStatusChanged(status, tag)
            when (status) {
                AdStatus.LOAD_FAILED -> {
                    // A failed ready-cache preload moves straight on to the next queued listener
                    // and builds no new ready loader, because false is passed.
                    if (listener is ReadyAdLoader) {
                        requestLoad(false)
                    }
                }
                // On LOAD_END the load slot is freed, the registry entry is cleared, and the next
                // load begins. A fresh ready loader is built only if isLoaded() is true and the
                // finished listener was an AdRequestLoader.
                AdStatus.LOAD_END -> {
                    loading.set(false)
                    // remove loader
                    val registry = AdRequestRegistry.getInstance()
                    val name = listener.slot.name
                    val strategyName = ADNative.getStrategyName(name)
                    // No registry entry was set for an empty strategy name, so there is nothing to
                    // clear.
                    if (!TextUtils.isEmpty(strategyName)) {
                        registry.callbacks[strategyName] = null
                    }
                    // load next
                    requestLoad(isLoaded() && listener is AdRequestLoader)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Loads the next pending ad. If nothing is pending and [original] is set, a ready loader is built from the config.
     */
    fun requestLoad(original: Boolean) {
        LogLevel.DEBUG.log(logTag, StringDecoder.decode(byteArrayOf(), 54) + original + "[" + placement + "]")
        doLoad(original)
    }

    /**
     * Handles at most one listener per call. When a cached ad is served, or a ready loader is
     * rejected, it starts another requestLoad itself, so several queued listeners can be handled
     * in one chain.
     */
    fun doLoad(original: Boolean) {
        LogLevel.DEBUG.log(
            logTag,
            TextDecoder.decode(byteArrayOf(), 125) + original +
                TextDecoder.decode(byteArrayOf(), 158) + pendingAds.queue.size +
                TextDecoder.decode(byteArrayOf(), 58) + placement + "]"
        )
        // take listener from queue
        var listener: AdLoadListener? = pendingAds.queue.poll()
        // The queue is empty, so a listener can only come from config, and only when original is
        // true.
        if (listener == null) {
            // try to build a listener from the config
            if (original) {
                val pool = AdPool.getInstance()
                val adConfig = AdConfigManager.getInstance().getAdConfig()
                listener = if (adConfig == null) {
                    LogLevel.DEBUG.log(
                        StringDecoder.decode(byteArrayOf(), 210),
                        StringDecoder.decode(byteArrayOf(), 103)
                    )
                    null
                } else {
                    // If config has no item for this placement, the listener stays null and the
                    // method returns below.
                    val slot = adConfig.findItem(placement, 2)
                    if (slot == null) {
                        LogLevel.DEBUG.log(
                            StringDecoder.decode(byteArrayOf(), 254),
                            StringDecoder.decode(byteArrayOf(), 216) + placement
                        )
                        null
                    } else {
                        val enabled: Boolean
                        // A ready loader is built only if ready caching is on, the pool reports
                        // that it cannot preload the slot, and the slot's name, type or ad id is
                        // in a configured ready list.
                        if (!AdConfigManager.getInstance().readyCacheEnabled) {
                            LogLevel.DEBUG.log(
                                TextDecoder.decode(byteArrayOf(), 175),
                                StringDecoder.decode(byteArrayOf(), 219) + slot.adId
                            )
                            enabled = false
                        } else if (pool.canPreload(slot)) {
                            LogLevel.DEBUG.log(
                                StringDecoder.decode(byteArrayOf(), 201),
                                StringDecoder.decode(byteArrayOf(), 97) + slot.adId
                            )
                            enabled = false
                        } else {
                            enabled = AdConfigManager.getInstance().readyNames.contains(slot.name)
                                || AdConfigManager.getInstance().readyTypes.contains(slot.type)
                                || AdConfigManager.getInstance().readyIds.contains(slot.adId)
                        }
                        if (enabled) {
                            // Built with a fresh AdRequest for the slot name and a null third
                            // argument.
                            ReadyAdLoader(AdRequest(slot.name), slot, null)
                        } else {
                            LogLevel.DEBUG.log(
                                StringDecoder.decode(byteArrayOf(), 216),
                                StringDecoder.decode(byteArrayOf(), 2) + placement
                            )
                            null
                        }
                    }
                }
            }
        }

        // if no listener found, stop
        if (listener == null) {
            LogLevel.DEBUG.log(logTag, TextDecoder.decode(byteArrayOf(), 106))
            // Nothing is queued and nothing could be built, so the chain of loads stops here.
            return
        }

        // reusable loaders may take a cached ad
        val reusable = listener is AdRequestLoader
        // Only AdRequestLoader listeners may take a cached ad or be put back in the queue; any
        // other listener always needs a fresh load.
        val shouldLoad: Boolean
        if (!reusable) {
            LogLevel.DEBUG.log(logTag, TextDecoder.decode(byteArrayOf(), 52))
            shouldLoad = true
        } else {
            // take ready ad from cache
            val readyAd = AdPool.getInstance().acquireAd((listener as AdRequestLoader).cacheKey)
            // A cached ad for the listener's cacheKey is found, so the listener gets it with
            // LOAD_SUCCESS then LOAD_END, and no network load happens.
            if (readyAd != null) {
                LogLevel.DEBUG.log(logTag, TextDecoder.decode(byteArrayOf(), 179) + readyAd.ecpm)
                // pass ready to listener
                listener.setAdItem(readyAd)
                // notify
                listener.onStatusChanged(AdStatus.LOAD_SUCCESS)
                // These statuses go straight to the listener and not through SessionCallback, so
                // the loading flag is left as it is.
                listener.onStatusChanged(AdStatus.LOAD_END)
                // try to reload next
                requestLoad(reusable)
                // Passes true because reusable is true here, so an empty queue may lead to
                // building a ready loader on the next call.
                shouldLoad = false
            } else {
                LogLevel.DEBUG.log(logTag, TextDecoder.decode(byteArrayOf(), 100))
                shouldLoad = true
            }
        }
        // check if is currently loading in system
        LogLevel.DEBUG.log(
            logTag,
            StringDecoder.decode(byteArrayOf(), 139) + shouldLoad +
                TextDecoder.decode(byteArrayOf(), 12) + loading.get()
        )
        if (shouldLoad) {
            // Another load is running. A reusable listener goes back in the queue and is picked up
            // by the requestLoad after the running load's LOAD_END. Any other listener gets ERROR
            // at once.
            if (loading.get()) {
                LogLevel.DEBUG.log(logTag, TextDecoder.decode(byteArrayOf(), 167))
                // put listener back
                if (reusable) {
                    pendingAds.queue.add(listener)
                } else {
                    listener.onStatusChanged(AdStatus.ERROR, TextDecoder.decode(byteArrayOf(), 105))
                }
                return
            }
            // otherwise, prepare to load system ad
            val slot = listener.slot
            LogLevel.DEBUG.log(logTag, TextDecoder.decode(byteArrayOf(), 148) + slot)
            // A ready loader is dropped if its slot is in config and the pool can preload it. It
            // gets LOAD_FAILED then LOAD_END, and the next listener is tried without a
            // ready-loader rebuild.
            if (listener is ReadyAdLoader) {
                val adConfig = AdConfigManager.getInstance().getAdConfig()
                if ((adConfig != null && adConfig.containsItem(slot))
                    && AdPool.getInstance().canPreload(slot)) {
                    LogLevel.DEBUG.log(logTag, StringDecoder.decode(byteArrayOf(), 50))
                    listener.onStatusChanged(AdStatus.LOAD_FAILED, TextDecoder.decode(byteArrayOf(), 212))
                    listener.onStatusChanged(AdStatus.LOAD_END)
                    // load the next one
                    requestLoad(false)
                    return
                }
            }
            // mark to loading
            loading.set(true)
            // A positive priority or timeout chooses the three-argument loadAD. For example,
            // priority 0 with timeout 5000 takes that path, and both 0 takes the one-argument path
            // below.
            val priority = listener.priority
            val timeout = listener.timeout
            LogLevel.DEBUG.log(
                logTag,
                TextDecoder.decode(byteArrayOf(), 132) + priority +
                    StringDecoder.decode(byteArrayOf(), 210) + timeout
            )
            if (priority > 0 || timeout > 0) {
                val registry = AdRequestRegistry.getInstance()
                val name = slot.name
                // A new callback is made for each load attempt, so the status of this load reaches
                // this listener only.
                val callback: SplashAdController = SessionCallback(listener)
                val strategyName = ADNative.getStrategyName(name)
                AdLog.log("ad-manager", " loadAD -- " + strategyName)
                val error: AdLoadError
                if (!TextUtils.isEmpty(strategyName)) {
                    // Registered before loadAD, so the callback is in place for any status that
                    // comes in for this strategy name.
                    registry.callbacks[strategyName] = callback
                    val loadAD = ADManager.getInstance().loadAD(name, priority, timeout)
                    AdLog.log("ad-manager", " loadAD --   sessionId = " + loadAD)
                    // A non-negative return is a session id, for example 3. The load has started,
                    // and LOAD_END will later clear the loading flag.
                    if (loadAD >= 0) {
                        callback.onLoadStart()
                        return
                    }
                    // Negative codes -1 to -5 get fixed messages. Any other code, for example -7,
                    // becomes error code "-7" with an empty message.
                    error = when (loadAD) {
                        -1 -> AdLoadError("-1", "no this position", "", "")
                        -2 -> AdLoadError("-2", "ad is loading", "", "")
                        -3 -> AdLoadError("-3", "max limit", "", "")
                        -4 -> AdLoadError("-4", "can load sid is null", "", "")
                        -5 -> AdLoadError("-5", "load placement is error", "", "")
                        else -> AdLoadError("$loadAD", "", "", "")
                    }
                    AdLog.log("ad-manager", " loadAD --   error \uff1a " + error.describe())
                } else {
                    // With no strategy name, loadAD is not called, and the same "-1" error as an
                    // unknown position is reported.
                    error = AdLoadError("-1", "no this position", "", "")
                }
                // The failure and end are reported through the callback's own load-fail and
                // load-end methods rather than straight to the listener.
                callback.onLoadFail(error)
                callback.onLoadEnd()
            } else {
                // Same steps as the branch above, but it calls loadAD with the slot name only,
                // since neither priority nor timeout is positive.
                val registry = AdRequestRegistry.getInstance()
                val name = slot.name
                val callback: SplashAdController = SessionCallback(listener)
                val strategyName = ADNative.getStrategyName(name)
                AdLog.log("ad-manager", " loadAD -- " + strategyName)
                val error: AdLoadError
                if (!TextUtils.isEmpty(strategyName)) {
                    registry.callbacks[strategyName] = callback
                    // The one-argument overload. Its return value is read the same way, with
                    // non-negative meaning a session id.
                    val loadAD = ADManager.getInstance().loadAD(name)
                    AdLog.log("ad-manager", " loadAD --   sessionId = " + loadAD)
                    if (loadAD >= 0) {
                        callback.onLoadStart()
                        return
                    }
                    error = when (loadAD) {
                        -1 -> AdLoadError("-1", "no this position", "", "")
                        -2 -> AdLoadError("-2", "ad is loading", "", "")
                        -3 -> AdLoadError("-3", "max limit", "", "")
                        -4 -> AdLoadError("-4", "can load sid is null", "", "")
                        -5 -> AdLoadError("-5", "load placement is error", "", "")
                        else -> AdLoadError("$loadAD", "", "", "")
                    }
                    AdLog.log("ad-manager", " loadAD --   error \uff1a " + error.describe())
                } else {
                    error = AdLoadError("-1", "no this position", "", "")
                }
                // The registry entry stays set for a non-empty strategy name until LOAD_END
                // reaches SessionCallback.
                callback.onLoadFail(error)
                callback.onLoadEnd()
            }
        }
    }
}
