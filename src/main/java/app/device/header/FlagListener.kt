/*
 * Callback that delivers a single boolean result through onResult.
 */
package app.device.header

interface FlagListener {
    fun onResult(enabled: Boolean)
}
