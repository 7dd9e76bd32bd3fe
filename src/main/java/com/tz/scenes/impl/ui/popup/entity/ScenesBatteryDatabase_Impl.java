/*
 * Builds the SQLite open helper for this database by wiring a callback delegate that drops, checks
 * and announces one table. It also supplies the DAO, the type-converter map and the invalidation
 * tracker that the base class asks for. createOpenHelper needs a configuration with a non-null
 * context. When the database opens, the callback stores it in mDatabase and sets up invalidation
 * tracking before it notifies the registered callbacks. getDao creates one RecordDao_Impl lazily
 * and shares it across threads.
 */
package com.tz.scenes.impl.ui.popup.entity;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.data.model.RecordDao;
import app.data.model.RecordDao_Impl;
import app.util.text.codec.bytes.ByteStringDecoder;
import vendor.room.CloseClickListener;
import vendor.room.InvalidationTracker;
import vendor.room.PopupScenesPresenter;
import vendor.room.util.DatabaseUtil;
import vendor.room.util.TableInfo;
import vendor.sqlite.db.DatabaseOpenHelper;
import vendor.sqlite.db.SqlDatabase;
import support.strings.StringDecoder;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
    public static final int DB_VERSION = 0;
    /**
     * Volatile, so the unlocked read in getDao sees a reference that was fully published inside
     * the synchronized block.
     */
    public volatile RecordDao batteryDao;

    @Override
    public DatabaseOpenHelper createOpenHelper(PopupScenesPresenter configuration) {
        CloseClickListener _openCallback = new CloseClickListener(configuration, new CloseClickListener.Delegate(2) {
            // createAllTables executes nothing, while dropAllTables below issues three statements
            // in a fixed order.
            @Override
            public void createAllTables(SqlDatabase _db) {
            }

            @Override
            public void dropAllTables(SqlDatabase _db) {
                _db.execSQL(StringDecoder.decode(new byte[]{}, 156));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 110));
                _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 38));
            }

            @Override
            public void onCreate(SqlDatabase _db) {
                // onCreate only hands the database to DatabaseUtil.prepare and runs no SQL of its
                // own.
                DatabaseUtil.prepare(_db);
            }

            @Override
            public void onOpen(SqlDatabase _db) {
                // The database is stored first, so mDatabase is already set when the tracker is
                // initialised and when the callbacks are invoked.
                ScenesBatteryDatabase_Impl.this.mDatabase = _db;
                ScenesBatteryDatabase_Impl.this.internalInitInvalidationTracker(_db);
                // The list is null-checked once, and size is read once. Each element is then
                // fetched again through mCallbacks by index, so the loop relies on the list not
                // shrinking while it runs.
                List<RoomDatabase.Callback> list = ScenesBatteryDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ScenesBatteryDatabase_Impl.this.mCallbacks.get(i).oo0oOo0(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SqlDatabase _db) {
                List<RoomDatabase.Callback> list = ScenesBatteryDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each callback is only checked for null here. A null entry throws
                        // NullPointerException, and nothing is called on the others.
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onPreMigrate(SqlDatabase _db) {
                // This statement runs before the callbacks are checked, so it executes even when
                // one of them is null.
                _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 190));
                List<RoomDatabase.Callback> list = ScenesBatteryDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public CloseClickListener.ValidationResult onValidateSchema(SqlDatabase _db) {
                // The expected table has three columns, which fit the capacity of 3. Only the
                // first column is built with false and 1 as its third and fourth arguments, and
                // the other two use true and 0.
                HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<>(3);
                _columnsRecord.put(ByteStringDecoder.decode(new byte[]{}, 253), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 38), ByteStringDecoder.decode(new byte[]{}, 127), false, 1, null, 1));
                _columnsRecord.put(ByteStringDecoder.decode(new byte[]{}, 211), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 145), true, 0, null, 1));
                _columnsRecord.put(StringDecoder.decode(new byte[]{}, 87), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 181), true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesRecord = new HashSet<>(0);
                TableInfo _infoRecord = new TableInfo(StringDecoder.decode(new byte[]{}, 225), _columnsRecord, _foreignKeysRecord, _indicesRecord);
                // The live schema is read back and compared with the expected TableInfo by equals.
                // On a mismatch, validation fails with a message that joins the expected
                // description and then the found one.
                TableInfo _existingRecord = TableInfo.read(_db, ByteStringDecoder.decode(new byte[]{}, 13));
                if (!_infoRecord.equals(_existingRecord)) {
                    return new CloseClickListener.ValidationResult(false, StringDecoder.decode(new byte[]{}, 125) + _infoRecord + StringDecoder.decode(new byte[]{}, 166) + _existingRecord);
                }
                return new CloseClickListener.ValidationResult(true, null);
            }
        }, ByteStringDecoder.decode(new byte[]{}, 41), ByteStringDecoder.decode(new byte[]{}, 169));
        Context context = configuration.context;
        String name = configuration.name;
        // The context is checked only after the callback object has been built. A null context
        // throws before the factory is asked for a helper.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        DatabaseOpenHelper.Configuration _sqliteConfig = new DatabaseOpenHelper.Configuration(context, name, _openCallback, false);
        // The helper implementation comes from configuration.factory, and the name is passed on as
        // the configuration holds it.
        return configuration.factory.create(_sqliteConfig);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _dependenciesRecord = new HashMap<>();
        // RecordDao is listed with an empty list, so no type converters are declared for it.
        _dependenciesRecord.put(RecordDao.class, Collections.emptyList());
        return _dependenciesRecord;
    }

    @Override
    public RecordDao getDao() {
        RecordDao recordDao;
        // Once the DAO exists, this fast path skips the lock. The second check inside the block
        // stops two threads that both saw null from creating two instances.
        if (this.batteryDao != null) {
            return this.batteryDao;
        }
        synchronized (this) {
            if (this.batteryDao == null) {
                this.batteryDao = new RecordDao_Impl(this);
            }
            recordDao = this.batteryDao;
        }
        return recordDao;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker gets no shadow-table or view mappings, only the one
        // string passed as the last argument.
        HashMap<String, String> _shadowTablesMapRecord = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTablesMapRecord = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMapRecord, _viewTablesMapRecord, StringDecoder.decode(new byte[]{}, 31));
    }
}
