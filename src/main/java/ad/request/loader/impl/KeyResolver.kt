/*
 * Declares a resolver contract that checks whether a key matches for a status callback, turns a
 * request into a navigator for a host, and indexes keys.
 */
package ad.request.loader.impl

import ad.status.AdRequest
import app.ad.nativead.model.AdStatusResult
import app.media.model.DialogCallback
import app.ui.host.api.Host
import app.ui.host.api.Navigator

interface KeyResolver {
    fun matches(key: String, callback: DialogCallback<AdStatusResult<AdRequest>>): Boolean

    fun resolve(request: AdRequest, host: Host, callback: DialogCallback<AdStatusResult<AdRequest>>): Navigator?

    fun indexOf(key: String): Int
}
