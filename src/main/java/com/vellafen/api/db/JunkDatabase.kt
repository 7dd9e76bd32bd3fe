/*
 * Opens a SQLite file with one page_entry table and reads rows from it by url through junkDao.
 * initInstance must run before instance is read, since the holder starts as null; it builds the
 * helper from the app component's context.
 */
package com.vellafen.api.db

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.base.di.AppComponentHolder
import app.cache.dao.PageLoader
import app.cache.model.PageEntry

// The junk-rule database: one row per folder of a package that holds cleanable files.
class JunkDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, 1) {
    companion object {
        const val NAME = "junk.db"
        const val TABLE = "page_entry"

        /**
         * Volatile so a helper stored by initInstance on one thread is seen by readers on others;
         * a second call replaces it.
         */
        @Volatile
        var instance: JunkDatabase? = null

        fun initInstance() {
            instance = JunkDatabase(AppComponentHolder.baseAppComponent.getContext())
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Runs only when the file is first created; page_id is filled by SQLite, and the other
        // columns may hold null.
        db.execSQL(
            "CREATE TABLE $TABLE (page_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, title TEXT, " +
                "total INTEGER, size INTEGER, path TEXT, etag TEXT, content TEXT, version INTEGER, checksum TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun junkDao(): PageLoader = object : PageLoader {
        override fun loadPages(pageIds: List<String>): List<PageEntry> {
            // An empty list returns without touching the database.
            if (pageIds.isEmpty()) return emptyList()
            // One placeholder per id, e.g. three ids give "?,?,?"; the ids go in as bind
            // arguments, not into the SQL text.
            val marks = pageIds.joinToString(",") { "?" }
            val cursor = readableDatabase.rawQuery("SELECT * FROM $TABLE WHERE url IN ($marks)", pageIds.toTypedArray())
            // use closes the cursor even if reading a row throws.
            cursor.use { c ->
                val result = ArrayList<PageEntry>(c.count)
                while (c.moveToNext()) {
                    result.add(
                        PageEntry(
                            c.longOrNull("page_id"), c.stringOrNull("url"), c.stringOrNull("title"),
                            c.intOrNull("total"), c.intOrNull("size"), c.stringOrNull("path"),
                            c.stringOrNull("etag"), c.stringOrNull("content"), c.intOrNull("version"),
                            c.stringOrNull("checksum")
                        )
                    )
                }
                return result
            }
        }
    }

    /**
     * Throws if the column is absent; a SQL NULL becomes a Kotlin null rather than a default
     * value.
     */
    private fun Cursor.stringOrNull(column: String): String? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    private fun Cursor.intOrNull(column: String): Int? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }

    private fun Cursor.longOrNull(column: String): Long? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }
}
