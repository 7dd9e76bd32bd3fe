/*
 * Declares one contract: given string page ids, return the matching page entries.
 */
package app.cache.dao

import app.cache.model.PageEntry

interface PageLoader {
    fun loadPages(pageIds: List<String>): List<PageEntry>
}
