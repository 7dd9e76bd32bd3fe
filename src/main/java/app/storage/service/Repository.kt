/*
 * Declares Record creation and listing keyed by an Int seed, a suspending fetch returning a
 * Boolean, and access to a stored Record.
 */
package app.storage.service

import app.cache.entity.Record

interface Repository {
    fun create(
        seed: Int,
        mode: String,
        phase: String,
        pass: Float
    ): Record?
    fun queryList(
        seed: Int,
        phase: String,
        limit:Int,
        pass:Float
    ): List<String>

    suspend fun fetchAsync(

        seed: String?,
        mode: String,
    ):Boolean

    fun getStore(): Record?
}
