/*
 * Reads city rows from a bundled SQLite database and builds a cached SqlRepository over it. On its
 * first call, getRepository creates a DatabaseHelper, which copies the asset database into place.
 * It wraps the helper's open helper with the shared factory and mapper from Repositories and
 * RxJava's io scheduler, and later calls return the same instance. mapCursor turns each cursor row
 * into a City, taking column names from the decode calls. parseCities also copies each city's
 * initial into firstLetter.
 */
package app.database.repository;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;

import app.database.helper.DatabaseHelper;
import lib.city.picker.core.impl.model.City;
import app.strings.cipher.StringCipher;
import app.storage.sql.Repositories;
import app.storage.sql.SqlRepository;

public class RecordStore {

    public Context context;
    /**
     * Stays null when the constructor gets an empty or null name, and is passed unchanged to
     * DatabaseHelper.
     */
    public String databaseName;
    /**
     * Set by getRepository on its first call and null until then.
     */
    public SqlRepository repository;

    // 类加载时调用一次解码
    static {
        StringCipher.decode(new byte[]{}, 62);
    }

    public RecordStore(Context context,String dbName)
    {
        this.context = context;
        if(!TextUtils.isEmpty(dbName))
        {
            databaseName = dbName;
        }

    }

    /**
     * 将游标中的每一行转换为 City
     */
    public final List<City> mapCursor(Cursor cursor) {
        // The list is sized to the row count. The loop starts from the cursor's current position,
        // so a fresh cursor at position -1 yields every row, while a cursor already moved forward
        // skips the rows before it.
        List<City> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext())
        {
            // Column names come from StringCipher.decode and oOo00OoO_2.oOOooOo0 calls, not
            // literals, and every value is read as a string.
            String id = cursor.getString(
                    cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 67)));
            String name = cursor.getString(
                    cursor.getColumnIndex(oOo00OoO_2.oOOooOo0(new byte[]{}, 74)));

            String province = cursor.getString(
                    cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 82)));
            String code = cursor.getString(
                    cursor.getColumnIndex(oOo00OoO_2.oOOooOo0(new byte[]{}, 174)));
            String pinyin = cursor.getString(
                    cursor.getColumnIndex(oOo00OoO_2.oOOooOo0(new byte[]{}, 46)));
            String initial = cursor.getString(
                    cursor.getColumnIndex(oOo00OoO_2.oOOooOo0(new byte[]{}, 154)));
            String enabledFlag = cursor.getString(
                    cursor.getColumnIndex(oOo00OoO_2.oOOooOo0(new byte[]{}, 245)));
            cursor.getString(
                    cursor.getColumnIndex(oOo00OoO_2.oOOooOo0(new byte[]{}, 228)));

            City city = new City();
            city.id = id;
            city.name = name;
            city.province  = province;
            city.code = code;
            city.pinyin = pinyin;
            city.initial = initial;
            // enabled is true only when the flag text equals the decoded value exactly. A null
            // flag gives false, because equals(null) is false.
            city.enabled = oOo00OoO_2.oOOooOo0(new byte[]{}, 218).equals(enabledFlag);
            result.add(city);

        }

        return result;

    }

    /**
     * 懒加载创建数据仓库并缓存
     */
    public final SqlRepository getRepository()
    {
        if(repository != null)
        {
            return repository;
        }

        Repositories.Factory factory = Repositories.factory;
        ObservableTransformer<Object, Object> mapper = Repositories.mapper;
        // Version 2 goes into the open helper's callback, whose create and upgrade hooks are
        // empty. Constructing the helper also copies the asset database if none exists yet.
        SupportSQLiteOpenHelper helper = new DatabaseHelper(context,
                databaseName,
                2).openHelper;
        // Despite the variable name, the repository gets RxJava's io scheduler.
        Scheduler mainDispatcher = io.reactivex.rxjava3.schedulers.Schedulers.io();

        repository = new SqlRepository(
                helper,
                factory,
                mainDispatcher,
                mapper);

        return repository;
    }

    /** The repository, under the name the picker uses. */
    public final SqlRepository getDatabase() {
        // Delegates, so both accessors share one cached repository.
        return getRepository();
    }

    /** The cursor's cities, each indexed by its initial. */
    public final List<City> parseCities(Cursor cursor) {
        List<City> cities = mapCursor(cursor);
        // Mutates the mapped City objects in place, so firstLetter is null wherever the initial
        // column was null.
        for (City city : cities) {
            city.firstLetter = city.initial;
        }
        return cities;
    }
}
