/*
 * The contract for toggleable worker state: enablement, level and timeout lookups, and a
 * suspending result.
 */
package app.core.common.state.toggle

interface ToggleState {

    fun setEnabled(enabled: Boolean): Unit

    fun getLevel(enabled: Boolean): Int

    fun getTimeout(timeout: Int): Long

    fun isEnabled(): Boolean

    suspend fun awaitResult(): Boolean
}
