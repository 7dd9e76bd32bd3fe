/*
 * Declares Record access keyed by owner and kind: open and find may yield null, while store and
 * save always return one. It also declares string listings per kind, capped by limit.
 */
package app.cache.dao2

import app.cache.entity.Record

interface Store {
    fun openRecord(owner: String, kind: String): Record?
    fun findRecord(owner: String, kind: String): Record?
    fun storeRecord(owner: String, kind: String): Record
    fun saveRecord(owner: String, kind: String): Record
    fun listIds(kind: String, limit: Int): List<String>
    fun listKeys(kind: String, limit: Int): List<String>
    fun listNames(kind: String, limit: Int): List<String>
    fun listValues(kind: String, limit: Int): List<String>
    fun current(): Record?
}
