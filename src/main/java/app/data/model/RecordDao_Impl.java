/*
 * Implements RecordDao on top of a RoomDatabase, storing ItemKey values made of a nullable rowId,
 * a timestamp and a slot. The constructor builds three statement helpers tied to the database: an
 * insert adapter that binds all three fields, a delete adapter that binds only rowId, and a shared
 * statement that binds nothing. insert, delete and count pass a Callable to o000OO0O_2.ooO00oo
 * with the flag true, and inside it bracket their work between database calls, with o000000 in a
 * finally block. getAll and getSince build an o0OoOOO0_2 query, run it through o000OO0O_2.oo0oOo0
 * with the flag false and a fresh CancellationSignal, turn cursor rows into ItemKey objects, and
 * then close the cursor and release the query.
 */
package app.data.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.support.text.codec.impl.StringCodec;
import o000OO0O.o000ooO.o000OO0O_2;
import o000OO0O.o000ooO.o00O_2;
import o000OO0O.o000ooO.o0OoOOO0_2;
import o000OO0O.o000ooO.oOOoOOOo_2;
import o000OO0O.o000ooO.oOo00OoO_2;
import o000OO0O.o000ooO.o0o00Oo0.ooO00oo;
import oo0oo0OO.o00oooo;
import oo0oo0OO.oo0OooOo.ooO0Oooo;

public final class RecordDao_Impl implements RecordDao {
    /**
     * Shared by all three adapters and by every DAO method, so all statements and queries run
     * against this one database.
     */
    public final RoomDatabase database;
    public final oOo00OoO_2<ItemKey> deleteAdapter;
    public final o00O_2<ItemKey> insertAdapter;
    public final oOOoOOOo_2 sharedStatement;

    public RecordDao_Impl(RoomDatabase database) {
        this.database = database;
        // Binds parameters by position: 1 is rowId, 2 is timestamp, 3 is slot.
        this.insertAdapter = new o00O_2<ItemKey>(database) { // from class: app.data.model.RecordDao_Impl.1
            @Override // o000OO0O.o000ooO.o00O_2
            public String ooO0Oooo() {
                return StringCodec.decode(new byte[0], 89);
            }

            @Override // o000OO0O.o000ooO.o00O_2
            public void o0Oo0oo(o000OO0O.o0o00Oo0.oo0oOo0.o00oooo sqliteStatement, ItemKey itemKey) {
                Integer rowId = itemKey.rowId;
                // A null rowId takes the separate oooo0O call, because calling intValue() on null
                // would throw a NullPointerException.
                if (rowId == null) {
                    sqliteStatement.oooo0O(1);
                } else {
                    sqliteStatement.ooOO0O0(1, rowId.intValue());
                }
                // Positions 2 and 3 are bound on every call, whichever branch rowId took.
                sqliteStatement.ooOO0O0(2, itemKey.timestamp);
                sqliteStatement.ooOO0O0(3, itemKey.slot);
            }
        };
        this.deleteAdapter = new oOo00OoO_2<ItemKey>(database) { // from class: app.data.model.RecordDao_Impl.2
            @Override // o000OO0O.o000ooO.oOo00OoO_2
            public String ooO0Oooo() {
                return o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(new byte[0], 7);
            }

            @Override // o000OO0O.o000ooO.oOo00OoO_2
            public void o0Oo0oo(o000OO0O.o0o00Oo0.oo0oOo0.o00oooo sqliteStatement, ItemKey itemKey) {
                Integer rowId = itemKey.rowId;
                if (rowId == null) {
                    sqliteStatement.oooo0O(1);
                } else {
                    sqliteStatement.ooOO0O0(1, rowId.intValue());
                }
            }
        };
        // Has no o0Oo0oo override, so count executes it without binding any values.
        this.sharedStatement = new oOOoOOOo_2(database) { // from class: app.data.model.RecordDao_Impl.3
            @Override // o000OO0O.o000ooO.oOOoOOOo_2
            public String ooO0Oooo() {
                StringCodec.decode(new byte[0], 71);
                return o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(new byte[0], 21);
            }
        };
    }

    @Override // app.data.model.RecordDao
    public Object insert(final ItemKey[] itemKeys, ooO0Oooo<? super o00oooo> continuation) {
        // Writes pass true to ooO00oo, as delete and count do, while both read methods pass false
        // to oo0oOo0.
        return o000OO0O_2.ooO00oo(this.database, true, new Callable<o00oooo>() { // from class: app.data.model.RecordDao_Impl.4
            @Override // java.util.concurrent.Callable
            public o00oooo call() {
                RecordDao_Impl.this.database.oo0oOo0();
                RecordDao_Impl.this.database.oOOOOo0();
                try {
                    // The whole array goes to the adapter in one call. If it throws, OoOOO00 is
                    // skipped but o000000 still runs in the finally block.
                    RecordDao_Impl.this.insertAdapter.insert(itemKeys);
                    RecordDao_Impl.this.database.OoOOO00();
                    return o00oooo.oo0oOo0;
                } finally {
                    RecordDao_Impl.this.database.o000000();
                }
            }
        }, continuation);
    }

    @Override // app.data.model.RecordDao
    public Object delete(final ItemKey[] itemKeys, ooO0Oooo<? super o00oooo> continuation) {
        return o000OO0O_2.ooO00oo(this.database, true, new Callable<o00oooo>() { // from class: app.data.model.RecordDao_Impl.5
            @Override // java.util.concurrent.Callable
            public o00oooo call() {
                RecordDao_Impl.this.database.oo0oOo0();
                RecordDao_Impl.this.database.oOOOOo0();
                try {
                    // Bind and execute the delete statement once per entity.
                    o000OO0O.o0o00Oo0.oo0oOo0.o00oooo statement = RecordDao_Impl.this.deleteAdapter.oo0oOo0();
                    try {
                        for (ItemKey itemKey : itemKeys) {
                            RecordDao_Impl.this.deleteAdapter.o0Oo0oo(statement, itemKey);
                            // Runs once per bound entity. With an empty array nothing runs, but
                            // the statement is still released and OoOOO00 is still called.
                            statement.o0OO0oO();
                        }
                    } finally {
                        // The inner finally hands the statement back even when a bind or an
                        // execution throws, and it does so before the outer finally reaches
                        // o000000.
                        RecordDao_Impl.this.deleteAdapter.OOOO(statement);
                    }
                    RecordDao_Impl.this.database.OoOOO00();
                    return o00oooo.oo0oOo0;
                } finally {
                    RecordDao_Impl.this.database.o000000();
                }
            }
        }, continuation);
    }

    @Override // app.data.model.RecordDao
    public Object count(ooO0Oooo<? super o00oooo> continuation) {
        return o000OO0O_2.ooO00oo(this.database, true, new Callable<o00oooo>() { // from class: app.data.model.RecordDao_Impl.6
            @Override // java.util.concurrent.Callable
            public o00oooo call() {
                // The statement is taken before the database bracket opens, and in the finally it
                // is released only after o000000.
                o000OO0O.o0o00Oo0.oo0oOo0.o00oooo statement = RecordDao_Impl.this.sharedStatement.oo0oOo0();
                RecordDao_Impl.this.database.oo0oOo0();
                RecordDao_Impl.this.database.oOOOOo0();
                try {
                    statement.o0OO0oO();
                    RecordDao_Impl.this.database.OoOOO00();
                    return o00oooo.oo0oOo0;
                } finally {
                    RecordDao_Impl.this.database.o000000();
                    RecordDao_Impl.this.sharedStatement.OOOO(statement);
                }
            }
        }, continuation);
    }

    @Override // app.data.model.RecordDao
    public Object getAll(ooO0Oooo<? super List<ItemKey>> continuation) {
        o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(new byte[0], 123);
        // The second argument, 0, matches the fact that this query binds no parameters.
        final o0OoOOO0_2 roomQuery = o0OoOOO0_2.oOOOOo0(((StringCodec) null).decode(new byte[0], 99), 0);
        return o000OO0O_2.oo0oOo0(this.database, false, new CancellationSignal(), new Callable<List<ItemKey>>() { // from class: app.data.model.RecordDao_Impl.7
            @Override // java.util.concurrent.Callable
            public List<ItemKey> call() {
                // The query is built outside the Callable, so one query object serves this single
                // run and is released at its end.
                Cursor query = ooO00oo.query(RecordDao_Impl.this.database, roomQuery, false, null);
                try {
                    // Each column index is looked up once, before the loop, rather than again for
                    // every row.
                    int rowIdIndex = o000OO0O.oOOoOOOo.oOo00OoO_2.o0O0o0oO(query, o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(new byte[0], 149));
                    int timestampIndex = o000OO0O.oOOoOOOo.oOo00OoO_2.o0O0o0oO(query, o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(new byte[0], 64));
                    int slotIndex = o000OO0O.oOOoOOOo.oOo00OoO_2.o0O0o0oO(query, o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(new byte[0], 106));
                    // The list is sized to the cursor's row count, so adding rows never has to
                    // grow it.
                    ArrayList<ItemKey> items = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        ItemKey itemKey = new ItemKey(query.getLong(timestampIndex), query.getInt(slotIndex));
                        // The isNull check lets a null rowId column become a null Integer;
                        // otherwise the value from getInt is boxed.
                        itemKey.rowId = query.isNull(rowIdIndex) ? null : Integer.valueOf(query.getInt(rowIdIndex));
                        items.add(itemKey);
                    }
                    return items;
                } finally {
                    // Both the cursor and the query are freed in the finally, so an exception
                    // while mapping rows still releases them.
                    query.close();
                    roomQuery.release();
                }
            }
        }, continuation);
    }

    @Override // app.data.model.RecordDao
    public Object getSince(long since, ooO0Oooo<? super List<ItemKey>> continuation) {
        ((StringCodec) null).decode(new byte[0], 120);
        // The argument count is 1, matching the single parameter bound on the next line.
        final o0OoOOO0_2 roomQuery = o0OoOOO0_2.oOOOOo0(o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(new byte[0], 27), 1);
        // The value is bound at position 1 before the Callable runs. For example, getSince(1000L,
        // continuation) binds 1000 at position 1 for the lifetime of roomQuery.
        roomQuery.ooOO0O0(1, since);
        return o000OO0O_2.oo0oOo0(this.database, false, new CancellationSignal(), new Callable<List<ItemKey>>() { // from class: app.data.model.RecordDao_Impl.8
            @Override // java.util.concurrent.Callable
            public List<ItemKey> call() {
                // Rows are turned into ItemKey objects the same way as in getAll; only the query
                // and its bound value differ.
                Cursor query = ooO00oo.query(RecordDao_Impl.this.database, roomQuery, false, null);
                try {
                    int rowIdIndex = o000OO0O.oOOoOOOo.oOo00OoO_2.o0O0o0oO(query, o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(new byte[0], 131));
                    int timestampIndex = o000OO0O.oOOoOOOo.oOo00OoO_2.o0O0o0oO(query, o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(new byte[0], 79));
                    int slotIndex = o000OO0O.oOOoOOOo.oOo00OoO_2.o0O0o0oO(query, o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(new byte[0], 205));
                    ArrayList<ItemKey> items = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        ItemKey itemKey = new ItemKey(query.getLong(timestampIndex), query.getInt(slotIndex));
                        itemKey.rowId = query.isNull(rowIdIndex) ? null : Integer.valueOf(query.getInt(rowIdIndex));
                        items.add(itemKey);
                    }
                    return items;
                } finally {
                    query.close();
                    roomQuery.release();
                }
            }
        }, continuation);
    }
}
