/*
 * Implements KeyResolver by looking up an ad unit key in the first match from the QueryBuilder
 * singleton and acting on the item it finds. indexOf reports how many ads AdPool has available for
 * that item. resolve starts an AdSession on the host and returns it as the navigator, and matches
 * queues a ReadyCacheLoader with AdLoadManager. If there is no query result or no item, each
 * method logs, and resolve and matches report AdStatus.ERROR through the callback. Nothing is kept
 * between calls, so every call reads QueryBuilder again.
 */
package app.ad.lifecycle

import ad.readycache.ReadyCacheLoader as AdLoader
import ad.readycache.AdPool
import app.ad.loader.session.AdLoadManager
import ad.request.loader.impl.DefaultTag as AdLogger
import ad.request.loader.impl.KeyResolver
import ad.request.loader.impl.QueryBuilder
import ad.mediation.core.loader.logging.printLog as log
import ad.status.AdRequest
import app.ad.nativead.model.AdStatusResult
import app.media.model.DialogCallback
import app.ui.host.api.Host
import app.ui.host.api.Navigator
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession

class AdSessionProvider : KeyResolver {

    /**
     * Returns 0 both when the lookup fails and when the pool has nothing for the item, so callers
     * cannot tell these cases apart.
     */
    override fun indexOf(key: String): Int {

        val queryResult = QueryBuilder.getInstance().firstMatch()

        return if (queryResult == null) {
            AdLogger.log(
                support.strings.StringDecoder.decode(byteArrayOf(), 45),
                support.strings.StringDecoder.decode(byteArrayOf(), 158)
            )
            0
        }else {
            val item = queryResult.findItem(key, 0)

            if (item == null) {
                AdLogger.log(
                    o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 252),
                    support.strings.StringDecoder.decode(byteArrayOf(), 82)
                )
                0
            }else {

                // The count comes from AdPool for the found item, not from the query result.
                AdPool.getInstance().countAvailable(item)

            }
        }

    }

    /**
     * Returns the started session only on success; on either lookup failure the callback gets an
     * ERROR result before null is returned.
     */
    override fun resolve(
        request: AdRequest,
        host: Host,
        callback: DialogCallback<AdStatusResult<AdRequest>>
    ): Navigator? {

        val queryResult = QueryBuilder.getInstance().firstMatch()

        if (queryResult == null) {
            AdLogger.log(
                support.strings.StringDecoder.decode(byteArrayOf(), 90),
                support.strings.StringDecoder.decode(byteArrayOf(), 141)
            )
            //失败
            callback.accept(
                AdStatusResult(
                    request,
                    AdStatus.ERROR,
                    support.strings.StringDecoder.decode(byteArrayOf(), 114)
                )
            )

        }else {
            // Here request.adUnit is the lookup key, where indexOf and matches use the raw key
            // string.
            val item = queryResult.findItem(request.adUnit, 0)

            if (item == null) {
                val logMessage = StringBuilder()
                    .append(support.strings.StringDecoder.decode(byteArrayOf(), 207))
                    .append(request.adUnit)
                AdLogger.log(
                    support.strings.StringDecoder.decode(byteArrayOf(), 23),
                    oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.oOOOoo00(byteArrayOf(), 155, logMessage)
                )
                //失败
                val errorMessage = StringBuilder()
                    .append(support.strings.StringDecoder.decode(byteArrayOf(), 115))
                    .append(request.adUnit)
                callback.accept(
                    AdStatusResult(
                        request,
                        AdStatus.ERROR,
                        oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.oOOOoo00(byteArrayOf(), 182, errorMessage)
                    )
                )
            }else {

                // 未设置超时时间时按广告类型取默认值
                if (request.timestamp <= 0) request.timestamp = QueryBuilder.getInstance().timeoutMap[item.type] ?: 5000L

                // By here request.timestamp is positive: a value of 0 or less was replaced by the
                // timeoutMap entry for the item's type, or by 5000 ms if there is none. For
                // example, a timestamp of 0 with no entry becomes 5000.
                val session = AdSession(request, item, callback)
                // The session is started with the request's parent and options before it is
                // returned, so the caller gets a session that is already running.
                session.start(host, request.parent, request.options)
                return session
            }

        }

        // Reached only on the two error paths, after the callback has already received ERROR.
        return null
    }

    /**
     * True means a loader was queued, not that an ad loaded; false follows an ERROR callback.
     */
    override fun matches(
        key: String,
        callback: DialogCallback<AdStatusResult<AdRequest>>
    ): Boolean {

        // A fresh request is built from the key so that error results can carry it.
        val request = AdRequest(key)

        val queryResult = QueryBuilder.getInstance().firstMatch()

        if (queryResult == null) {
            AdLogger.log(
                o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 255),
                o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 210)
            )
            //失败
            callback.accept(
                AdStatusResult(
                    request,
                    AdStatus.ERROR,
                    o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 238)
                )
            )
        }else {
            val item = queryResult.findItem(key, 0)

            if (item == null) {
                val logMessage = StringBuilder()
                oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.o000o0o(byteArrayOf(), 108, logMessage, key)
                AdLogger.log(
                    o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 200),
                    oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.oO000oOo(byteArrayOf(), 198, logMessage)
                )
                //失败
                val errorMessage = StringBuilder()
                oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.o000o00O(byteArrayOf(), 113, errorMessage, key)
                callback.accept(
                    AdStatusResult(
                        request,
                        AdStatus.ERROR,
                        oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.oO000oOo(byteArrayOf(), 12, errorMessage)
                    )
                )
            }else {
                //加入队列
                val session = AdLoader(request, item, callback)

                // Fixed 60 second timeout for every item type, unlike the per-type default used in
                // resolve.
                session.setTimeout(60_000L)

                val manager = AdLoadManager.getInstance()

                // matches returns right after queuing and does not wait for the load.
                manager.enqueue(session)

                return true
            }
        }

        // Reached only after an ERROR result has been sent to the callback.
        return false
    }

}
