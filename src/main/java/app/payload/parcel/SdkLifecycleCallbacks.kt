/*
 * Declares callbacks for an SDK's lifecycle: create, start, load, resume, visibility changes,
 * failure, stop and destroy, plus completion and result events that carry a MediaPayload.
 */
package app.payload.parcel

import android.content.Context
import ad.status.AdRequest

interface SdkLifecycleCallbacks {
    fun onCreate()
    fun onStart(context: Context, adRequest: AdRequest)
    fun onLoad(context: Context, adRequest: AdRequest)
    fun onResume()
    fun onVisibilityChanged(visible: Boolean)
    fun onFail(context: Context, adRequest: AdRequest)
    fun onStop()
    fun onDestroy()
    fun onComplete(context: Context, data: MediaPayload)
    fun onResult(context: Context, data: MediaPayload)
}
