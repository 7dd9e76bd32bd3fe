/*
 * Loads PageEntry rows from a Room database for a list of ids. The query text is built on each
 * call because its length depends on how many ids are given. Arguments are bound in list order,
 * column positions are resolved once before the row loop, and each cursor row becomes one
 * PageEntry. The cursor and statement are released in a finally block whether mapping succeeds or
 * fails.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.cache.model.PageEntry;
import app.text.builder.BuilderCipher;
import support.strings.StringDecoder;
import o000OO0O.o000ooO.o0OoOOO0_2;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

// Runs the list query with one bound argument per given value and maps every row to a PageEntry.
public final class IdListQueryDao implements PageLoader {
    public final RoomDatabase database;

    public IdListQueryDao(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<PageEntry> queryByIds(List<String> ids) {
        StringBuilder query = new StringBuilder();
        query.append(StringDecoder.decode(new byte[]{}, 230));
        int size = ids.size();
        // The text appended here depends on the id count, which also sets the number of arguments
        // the statement is created with.
        o000OO0O.o000ooO.o0o00Oo0.ooO0Oooo.oo0oOo0(query, size);
        int _argCount = size + 0;
        o0OoOOO0_2 _stmt = o0OoOOO0_2.oOOOOo0(BuilderCipher.appendDecoded(new byte[]{-76}, 157, query), _argCount);
        // Statement arguments are 1-based, so for ids ["a", null] "a" is bound at index 1 and the
        // null, through its separate path, at index 2.
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.oooo0O(_argIndex);
            } else {
                _stmt.ooO0OO0o(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.ooO00oo();
        Cursor _cursor = o000OO0O.o000ooO.o0o00Oo0.ooO00oo.query(this.database, _stmt, false, null);
        // Everything after the cursor opens sits in the try block, so a failing column lookup
        // cannot leak the cursor or the statement.
        try {
            int firstColumn = oOo00OoO_2.o0O0o0oO(_cursor, StringDecoder.decode(new byte[]{}, 62));
            int secondColumn = oOo00OoO_2.o0O0o0oO(_cursor, StringDecoder.decode(new byte[]{}, 184));
            int thirdColumn = oOo00OoO_2.o0O0o0oO(_cursor, oOo00OoO_2.oOOooOo0(new byte[]{}, 231));
            int fourthColumn = oOo00OoO_2.o0O0o0oO(_cursor, oOo00OoO_2.oOOooOo0(new byte[]{}, 191));

            int fifthColumn = oOo00OoO_2.o0O0o0oO(_cursor, StringDecoder.decode(new byte[]{}, 63));

            int sixthColumn = oOo00OoO_2.o0O0o0oO(_cursor, StringDecoder.decode(new byte[]{}, 15));
            int seventhColumn = oOo00OoO_2.o0O0o0oO(_cursor, oOo00OoO_2.oOOooOo0(new byte[]{}, 198));
            int eighthColumn = oOo00OoO_2.o0O0o0oO(_cursor, oOo00OoO_2.oOOooOo0(new byte[]{}, 190));
            int ninthColumn = oOo00OoO_2.o0O0o0oO(_cursor, StringDecoder.decode(new byte[]{}, 135));

            int tenthColumn = oOo00OoO_2.o0O0o0oO(_cursor, oOo00OoO_2.oOOooOo0(new byte[]{}, 104));
            // The list is presized to the row count; an empty result gives an empty list, not
            // null.
            List<PageEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each column is checked with isNull before it is read, so SQL NULL becomes a null
                // field rather than 0 or an empty value; columns one, four, five and nine are read
                // as Long or Integer, the others as strings.
                PageEntry _item_1 = new PageEntry(_cursor.isNull(firstColumn) ? null : Long.valueOf(_cursor.getLong(firstColumn)), _cursor.isNull(secondColumn) ? null : _cursor.getString(secondColumn), _cursor.isNull(thirdColumn) ? null : _cursor.getString(thirdColumn), _cursor.isNull(fourthColumn) ? null : Integer.valueOf(_cursor.getInt(fourthColumn)), _cursor.isNull(fifthColumn) ? null : Integer.valueOf(_cursor.getInt(fifthColumn)), _cursor.isNull(sixthColumn) ? null : _cursor.getString(sixthColumn), _cursor.isNull(seventhColumn) ? null : _cursor.getString(seventhColumn), _cursor.isNull(eighthColumn) ? null : _cursor.getString(eighthColumn), _cursor.isNull(ninthColumn) ? null : Integer.valueOf(_cursor.getInt(ninthColumn)), _cursor.isNull(tenthColumn) ? null : _cursor.getString(tenthColumn));
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The cursor is closed first and the statement released after it, both on every exit
            // from the try block, including a thrown exception.
            _cursor.close();
            _stmt.release();
        }
    }
}
