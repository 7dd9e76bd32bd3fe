package app.database.repository;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import o000OO0O.o0o00Oo0.oo0oOo0.ooO0Oooo;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

import o0OO0oO.oo0oOo0.oo0oOo0.ooO00oo.o00oo_2;
import o0OO0oO.oo0oOo0.oo0oOo0.ooO00oo.oO00OoOO_2;

import app.database.helper.DatabaseHelper;
import app.main.common.data.database.model.City;
import app.strings.cipher.StringCipher;
import app.storage.sql.Repositories;
import app.storage.sql.SqlRepository;

public class RecordStore {

    public Context context;
    public String databaseName;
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
        List<City> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext())
        {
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
        o00oo_2<Object, Object> mapper = Repositories.mapper;
        ooO0Oooo helper = new DatabaseHelper(context,
                databaseName,
                2).openHelper;
        oO00OoOO_2 mainDispatcher = o0OO0oO.oo0oOo0.oo0oOo0.oo0OooOo.oo0oOo0.ooO0Oooo_3;

        repository = new SqlRepository(
                helper,
                factory,
                mainDispatcher,
                mapper);

        return repository;
    }
}
