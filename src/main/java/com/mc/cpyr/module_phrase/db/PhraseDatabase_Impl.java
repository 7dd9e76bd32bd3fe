/*
 * Builds the open helper, the invalidation tracker and a lazily created DAO for this database
 * subclass. createOpenHelper wraps an anonymous callback in o0O00_2 along with two decoded
 * strings, then passes a config built from the configuration's context and name to the factory
 * held in configuration.oo0oOo0. The callback's methods send statements to _db.OoOOO00, walk
 * mCallbacks, keep the handle in mDatabase, and compare one table descriptor and four o0Oo0oo
 * descriptors with ones read back from _db. createInvalidationTracker maps four names to
 * single-element name sets, and phraseDao hands every caller the same PageDaoImpl.
 */
package com.mc.cpyr.module_phrase.db;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.cache.dao2.PageDaoImpl;
import app.cache.dao2.Store;
import app.common.text.LookupStrings;
import o000OO0O.o000ooO.OoOOO00_2;
import o000OO0O.o000ooO.o0O00_2;
import o000OO0O.o000ooO.o0o00Oo0.OOOO;
import o000OO0O.o000ooO.o0o00Oo0.o0Oo0oo;
import o000OO0O.o000ooO.ooO0oOo_2;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

public final class PhraseDatabase_Impl extends PhraseDatabase {
  /**
   * Volatile so that the unlocked first read in phraseDao sees a fully built instance; in this
   * class it is written only inside the synchronized block there.
   */
  public volatile Store phraseDao;

  @Override
  public o000OO0O.o0o00Oo0.oo0oOo0.ooO0Oooo createOpenHelper(OoOOO00_2 configuration) {
    // The open helper calls this callback's methods; no method of this class calls them directly.
    final o0O00_2 _openCallback = new o0O00_2(configuration, new o0O00_2.oo0oOo0(1) {
      // Sends eleven decoded statements to _db.OoOOO00 in the order listed, so reordering these
      // lines changes the order _db receives them.
      @Override
      public void oo0oOo0(o000OO0O.o0o00Oo0.oo0oOo0.ooO00oo _db) {
        _db.OoOOO00(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 212));
        _db.OoOOO00(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 255));
        _db.OoOOO00(oOo00OoO_2.oOOooOo0(new byte[]{}, 76));
        _db.OoOOO00(oOo00OoO_2.oOOooOo0(new byte[]{}, 82));
        _db.OoOOO00(oOo00OoO_2.oOOooOo0(new byte[]{}, 28));
        _db.OoOOO00(oOo00OoO_2.oOOooOo0(new byte[]{}, 253));
        _db.OoOOO00(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 229));
        _db.OoOOO00(oOo00OoO_2.oOOooOo0(new byte[]{}, 63));
        _db.OoOOO00(oOo00OoO_2.oOOooOo0(new byte[]{}, 97));
        _db.OoOOO00(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 152));
        _db.OoOOO00(oOo00OoO_2.oOOooOo0(new byte[]{}, 161));
      }

      // Runs five statements first, and only then walks the callback list.
      @Override
      public void ooO00oo(o000OO0O.o0o00Oo0.oo0oOo0.ooO00oo _db) {
        _db.OoOOO00(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 182));
        _db.OoOOO00(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 89));
        _db.OoOOO00(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 119));
        _db.OoOOO00(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 130));
        _db.OoOOO00(oOo00OoO_2.oOOooOo0(new byte[]{}, 179));
        // A null list is skipped; for a non-null list each entry is only checked, and
        // requireNonNull throws NullPointerException on the first null entry without calling
        // anything on the others.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      // Sends no statements and makes the same per-entry non-null check as ooO00oo.
      @Override
      public void ooO0Oooo(o000OO0O.o0o00Oo0.oo0oOo0.ooO00oo _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void OOOO(o000OO0O.o0o00Oo0.oo0oOo0.ooO00oo _db) {
        // Assigned before oo0OooOo and the callbacks run, so any code they reach that reads
        // mDatabase already sees this handle.
        mDatabase = _db;
        oo0OooOo(_db);
        // Unlike the two methods above, this loop calls oo0oOo0 on each entry, in list order, with
        // the same handle.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).oo0oOo0(_db);
          }
        }
      }

      // Hands the handle straight to the static oo0oOo0 and adds nothing of its own.
      @Override
      public void o00oooo(o000OO0O.o0o00Oo0.oo0oOo0.ooO00oo _db) {
        o000OO0O.o000ooO.o0o00Oo0.ooO00oo.oo0oOo0(_db);
      }

      // Left empty, so this step takes no action.
      @Override
      public void o0Oo0oo(o000OO0O.o0o00Oo0.oo0oOo0.ooO00oo _db) {
      }

      // Returns a result built as (false, message) at the first descriptor that differs, or (true,
      // null) once all five match; because it returns early, later descriptors are not read from
      // _db after a mismatch.
      @Override
      public o0O00_2.ooO00oo oOOOOo0(o000OO0O.o0o00Oo0.oo0oOo0.ooO00oo _db) {
        // Seven column entries, sized to match. Each descriptor takes two strings, a flag, an
        // integer, null and 1; only the first has integer 1, and only the last has the flag false.
        final HashMap<String, OOOO.oo0oOo0> _columnsStore = new HashMap<String, OOOO.oo0oOo0>(7);
        _columnsStore.put(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 179), new OOOO.oo0oOo0(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 126), LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 44), true, 1, null, 1));
        _columnsStore.put(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 96), new OOOO.oo0oOo0(oOo00OoO_2.oOOooOo0(new byte[]{}, 117), oOo00OoO_2.oOOooOo0(new byte[]{}, 15), true, 0, null, 1));
        _columnsStore.put(oOo00OoO_2.oOOooOo0(new byte[]{}, 87), new OOOO.oo0oOo0(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 182), LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 184), true, 0, null, 1));
        _columnsStore.put(oOo00OoO_2.oOOooOo0(new byte[]{}, 104), new OOOO.oo0oOo0(oOo00OoO_2.oOOooOo0(new byte[]{}, 216), oOo00OoO_2.oOOooOo0(new byte[]{}, 248), true, 0, null, 1));
        _columnsStore.put(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 87), new OOOO.oo0oOo0(oOo00OoO_2.oOOooOo0(new byte[]{}, 156), LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 104), true, 0, null, 1));
        _columnsStore.put(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 65), new OOOO.oo0oOo0(oOo00OoO_2.oOOooOo0(new byte[]{}, 215), oOo00OoO_2.oOOooOo0(new byte[]{}, 40), true, 0, null, 1));
        _columnsStore.put(oOo00OoO_2.oOOooOo0(new byte[]{}, 217), new OOOO.oo0oOo0(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 221), LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 77), false, 0, null, 1));
        // Left empty, so the expected descriptor carries no entries of this kind.
        final HashSet<OOOO.ooO00oo> _foreignKeysStore = new HashSet<OOOO.ooO00oo>(0);
        // Four index descriptors, all built with false; three have an empty list and one has a
        // single-element list.
        final HashSet<OOOO.OOOO_2> _indicesStore = new HashSet<OOOO.OOOO_2>(4);
        _indicesStore.add(new OOOO.OOOO_2(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 46), false, Arrays.<String>asList()));
        _indicesStore.add(new OOOO.OOOO_2(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 103), false, Arrays.asList(oOo00OoO_2.oOOooOo0(new byte[]{}, 90))));
        _indicesStore.add(new OOOO.OOOO_2(oOo00OoO_2.oOOooOo0(new byte[]{}, 222), false, Arrays.<String>asList()));
        _indicesStore.add(new OOOO.OOOO_2(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 243), false, Arrays.<String>asList()));
        // The expected descriptor is put together from the literals above, while the one it is
        // compared with is read from _db by the static oo0oOo0 using a name.
        final OOOO _existingStore = new OOOO(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 199), _columnsStore, _foreignKeysStore, _indicesStore);
        final OOOO _infoStore = OOOO.oo0oOo0(_db, LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 182));
        // Comparison goes through equals on the two descriptors, so whatever that method covers
        // decides whether the shape counts as matching.
        if (! _existingStore.equals(_infoStore)) {
          // The message joins a decoded prefix, the expected descriptor, a decoded separator and
          // the found descriptor, all through string concatenation.
          return new o0O00_2.ooO00oo(false, oOo00OoO_2.oOOooOo0(new byte[]{}, 34) + _existingStore + oOo00OoO_2.oOOooOo0(new byte[]{}, 28) + _infoStore);
        }
        // The same pattern is applied four times: an o0Oo0oo is built from two strings and
        // compared with one that o0Oo0oo.oo0oOo0 reads from _db by name.
        final o0Oo0oo _existingStorePrefabs = new o0Oo0oo(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 50), LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 17));
        final o0Oo0oo _infoStorePrefabs = o0Oo0oo.oo0oOo0(_db, oOo00OoO_2.oOOooOo0(new byte[]{}, 2));
        if (! _existingStorePrefabs.equals(_infoStorePrefabs)) {
          return new o0O00_2.ooO00oo(false, LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 62) + _existingStorePrefabs + LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 56) + _infoStorePrefabs);
        }
        final o0Oo0oo _existingStorePrefabTypes = new o0Oo0oo(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 114), LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 83));
        final o0Oo0oo _infoStorePrefabTypes = o0Oo0oo.oo0oOo0(_db, LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 243));
        if (! _existingStorePrefabTypes.equals(_infoStorePrefabTypes)) {
          return new o0O00_2.ooO00oo(false, oOo00OoO_2.oOOooOo0(new byte[]{}, 67) + _existingStorePrefabTypes + LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 185) + _infoStorePrefabTypes);
        }
        final o0Oo0oo _existingStorePrefabFrames = new o0Oo0oo(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 159), oOo00OoO_2.oOOooOo0(new byte[]{}, 207));
        final o0Oo0oo _infoStorePrefabFrames = o0Oo0oo.oo0oOo0(_db, oOo00OoO_2.oOOooOo0(new byte[]{}, 226));
        if (! _existingStorePrefabFrames.equals(_infoStorePrefabFrames)) {
          return new o0O00_2.ooO00oo(false, LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 27) + _existingStorePrefabFrames + LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 218) + _infoStorePrefabFrames);
        }
        final o0Oo0oo _existingStorePrefabFrameStores = new o0Oo0oo(oOo00OoO_2.oOOooOo0(new byte[]{}, 190), LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 207));
        final o0Oo0oo _infoStorePrefabFrameStores = o0Oo0oo.oo0oOo0(_db, LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 149));
        if (! _existingStorePrefabFrameStores.equals(_infoStorePrefabFrameStores)) {
          return new o0O00_2.ooO00oo(false, oOo00OoO_2.oOOooOo0(new byte[]{}, 20) + _existingStorePrefabFrameStores + LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 59) + _infoStorePrefabFrameStores);
        }
        // Reached only when the table descriptor and all four o0Oo0oo descriptors compared equal.
        return new o0O00_2.ooO00oo(true, null);
      }
    }, LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 27), LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 210));
    // Context and name come from fields of the configuration; only the context is checked, so a
    // null name is passed on unchanged.
    final Context context = configuration.ooO00oo;
    final String name = configuration.ooO0Oooo;
    // Fails here with a clear message instead of handing a null context on to the factory.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final o000OO0O.o0o00Oo0.oo0oOo0.ooO0Oooo.ooO00oo _sqliteConfig = new o000OO0O.o0o00Oo0.oo0oOo0.ooO0Oooo.ooO00oo(context,
        name, _openCallback, false);
    // The helper comes from the factory in the configuration, so this class never creates the
    // helper itself.
    return configuration.oo0oOo0.oo0oOo0(_sqliteConfig);
  }

  /**
   * Builds the tracker from an empty shadow-table map, a map of four names each pointing to a set
   * of one name, and one more decoded string.
   */
  @Override
  public ooO0oOo_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Capacity 4 matches the four entries put below; each set is sized 1 for its single element.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    HashSet<String> _refsCategory_4 = new HashSet<String>(1);
    _refsCategory_4.add(oOo00OoO_2.oOOooOo0(new byte[]{}, 33));
    _viewTables.put(oOo00OoO_2.oOOooOo0(new byte[]{}, 153), _refsCategory_4);
    HashSet<String> _refsCategory_5 = new HashSet<String>(1);
    _refsCategory_5.add(oOo00OoO_2.oOOooOo0(new byte[]{}, 69));
    _viewTables.put(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 109), _refsCategory_5);
    HashSet<String> _refsCategory_6 = new HashSet<String>(1);
    _refsCategory_6.add(oOo00OoO_2.oOOooOo0(new byte[]{}, 102));
    _viewTables.put(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 243), _refsCategory_6);
    HashSet<String> _refsCategory_7 = new HashSet<String>(1);
    _refsCategory_7.add(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 17));
    _viewTables.put(LookupStrings.StringDecoder.ByteStringDecoder.decode(new byte[]{}, 255), _refsCategory_7);
    // Passes this database as the first argument, so the tracker is tied to this instance.
    return new ooO0oOo_2(this, _shadowTablesMap, _viewTables, oOo00OoO_2.oOOooOo0(new byte[]{}, 179));
  }

  @Override
  public Store phraseDao() {
    // The fast path reads the volatile field without locking, so calls after the first creation
    // never take the lock.
    if (phraseDao != null) {
      return phraseDao;
    } else {
      synchronized(this) {
        // Checked again under the lock: if two threads both saw null above, only the first to
        // enter creates the PageDaoImpl, and the second returns that same instance.
        if(phraseDao == null) {
          phraseDao = new PageDaoImpl(this);
        }
        return phraseDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map is built on each call, so a caller changing it does not affect later calls.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The single entry maps Store.class to an empty list.
    _typeConvertersMap.put(Store.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * As a static final int literal this is a compile-time constant, so other classes that read it
   * get the value inlined when they are compiled.
   */
  public static final int version = 0;
}
