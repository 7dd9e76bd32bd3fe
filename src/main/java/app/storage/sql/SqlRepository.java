/*
 * Wraps a SupportSQLiteOpenHelper. Each call logs its verb with the SQL or table name through the
 * given logger, then runs synchronously on the calling thread. Reads open the readable database
 * and writes the writable one on every call.
 */
package app.storage.sql;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;

/** Runs statements on an open helper's database and logs each one. */
public final class SqlRepository {
    public final SupportSQLiteOpenHelper helper;
    public final Repositories.Factory logger;
    public final Scheduler scheduler;
    public final ObservableTransformer<Object, Object> transformer;

    public SqlRepository(SupportSQLiteOpenHelper helper, Repositories.Factory logger, Scheduler scheduler,
                         ObservableTransformer<Object, Object> transformer) {
        this.helper = helper;
        this.logger = logger;
        this.scheduler = scheduler;
        this.transformer = transformer;
    }

    /**
     * Only the SQL text is logged, not the args, which bind to its placeholders in order; the
     * caller owns the returned Cursor and must close it.
     */
    public Cursor query(String sql, Object... args) {
        logger.log("QUERY " + sql);
        return helper.getReadableDatabase().query(sql, args);
    }

    /**
     * Returns the new row id, or -1 when no row is inserted, for example a duplicate under the
     * IGNORE conflict algorithm.
     */
    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        logger.log("INSERT " + table);
        return helper.getWritableDatabase().insert(table, conflictAlgorithm, values);
    }

    /**
     * Returns the number of rows changed; a null where clause updates every row in the table.
     */
    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause,
                      String... whereArgs) {
        logger.log("UPDATE " + table);
        return helper.getWritableDatabase().update(table, conflictAlgorithm, values, whereClause, whereArgs);
    }
}
