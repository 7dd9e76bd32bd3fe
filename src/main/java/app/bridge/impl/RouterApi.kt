/*
 * Defines the contract for a router: lifecycle hooks, readiness checks, launching activities or
 * intents from a context, and registering RouterListener callbacks.
 */
package app.bridge.impl

import android.app.Activity
import android.content.Context
import android.content.Intent

interface RouterApi {
    fun getName(): String?

    fun getVersion(): String

    fun isActivityReady(activity: Activity): Boolean

    fun isReady(): Boolean

    fun module(): Policy

    fun onInit(context: Context)

    fun onStart()

    fun onStop()

    fun release()

    fun setCallback(callback: RouterListener)

    fun startActivity(context: Context, intent: Intent)

    fun startIntent(context: Context, intent: Intent)

    fun addCallback(callback: RouterListener)
}
