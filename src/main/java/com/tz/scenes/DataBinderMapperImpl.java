/*
 * Turns a layout resource id and an inflated root View into the matching ViewDataBinding, using
 * two static tables filled once when the class loads. The outer table turns a layout resource id
 * into a local index from 1 to 17, and the nested LayoutNames table turns a string key into a
 * layout resource id. The binding factory picks a branch by that index and builds the binding only
 * when the root view's tag equals the string expected for that layout. It throws when the tag is
 * missing or different. A further method returns the mapper instances of the other modules, so
 * lookups can reach layouts outside this package.
 */
package com.tz.scenes;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.strings.StringDecoder;
import o000OO0O.oOo00OoO.OOOO;
import o000OO0O.oOo00OoO.o0Oo0oo;

import core.scenes.ui.databinding.A3nBindingImpl;
import core.scenes.ui.databinding.Aw4BindingImpl;
import core.scenes.ui.databinding.BkqBindingImpl;
import core.scenes.ui.databinding.D1wBindingImpl;
import core.scenes.ui.databinding.E8nBindingImpl;
import core.scenes.ui.databinding.Fm4BindingImpl;
import core.scenes.ui.databinding.G21BindingImpl;
import core.scenes.ui.databinding.HrxBindingImpl;
import core.scenes.ui.databinding.OsiBindingImpl;
import core.scenes.ui.databinding.PapBindingImpl;
import core.scenes.ui.databinding.SdBindingImpl;
import core.scenes.ui.databinding.Sf2BindingImpl;
import core.scenes.ui.databinding.Um1BindingImpl;
import core.scenes.ui.databinding.V3aBindingImpl;
import core.scenes.ui.databinding.Xn1BindingImpl;
import core.scenes.ui.databinding.YslBindingImpl;
import core.scenes.ui.databinding.Za3BindingImpl;

/**
 * Overrides the base mapper type OOOO. The only state is the two static tables, which are
 * read-only after class loading, so instances hold no state of their own.
 */
public class DataBinderMapperImpl extends OOOO {

  // Maps layout resource ids to the local binding index used in the switch below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each layout gets its own index, and those indexes are the case labels in ooO00oo. A layout
    // added here needs a matching case there, or ooO00oo finds the index and then falls through to
    // the final return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d1w, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g21, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pap, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hrx, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bkq, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v3a, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm4, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e8n, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aw4, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.um1, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a3n, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ysl, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xn1, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.osi, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sf2, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.za3, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sd, 17);
  }

  /**
   * Resolves a string key to a layout resource id through LayoutNames, using 0 as the "not found"
   * result.
   */
  @Override
  public int OOOO(String tag) {
    // A null key returns 0 before the HashMap lookup, so callers get the same 0 as for a key that
    // is absent.
    if (tag == null) {
      return 0;
    }
    // The key must equal one of the decoded strings put into layoutNamesById exactly, since
    // HashMap matching uses equals and is case-sensitive.
    Integer tmpVal = LayoutNames.layoutNamesById.get(tag);
    return tmpVal != null ? tmpVal.intValue() : 0;
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not in this
   * module's table, so the caller can move on to another mapper.
   */
  @Override
  public ViewDataBinding ooO00oo(o0Oo0oo component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. Because every real index is 1 or
    // more, 0 means the layout does not belong to this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is used as a marker of which layout variant was inflated, and every
      // case compares against it.
      final Object tag = view.getTag();
      // A layout known to this mapper but inflated without a tag cannot be checked, so it throws a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[0], 239));
      }
      // Every case works the same way: it decodes the expected tag string, compares it with equals
      // on the decoded String so a non-String tag never matches, and on a match constructs the
      // binding for that layout.
      switch(localizedLayoutId) {
        // For example, if layoutId is R.layout.d1w, the lookup gives 1. Case 1 compares the tag
        // with the string decoded from its arguments and, when they are equal, returns a new
        // D1wBindingImpl.
        case  1: {
          if (core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 134).equals(tag)) {
            return new D1wBindingImpl(component, view);
          }
          // On a mismatch, the exception message is built by a formatter from the actual tag. This
          // makes a wrong layout variant fail loudly instead of being bound with the wrong class.
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatch(new byte[0], 116, new StringBuilder(), tag));
        }
        case  2: {
          if (core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 152).equals(tag)) {
            return new G21BindingImpl(component, view);
          }
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatchAlt(new byte[0], 132, new StringBuilder(), tag));
        }
        case  3: {
          if (StringDecoder.decode(new byte[0], 130).equals(tag)) {
            return new PapBindingImpl(component, view);
          }
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatch(new byte[0], 56, new StringBuilder(), tag));
        }
        case  4: {
          if (core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 15).equals(tag)) {
            return new HrxBindingImpl(component, view);
          }
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatchAlt(new byte[0], 228, new StringBuilder(), tag));
        }
        case  5: {
          if (core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 100).equals(tag)) {
            return new BkqBindingImpl(component, view);
          }
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatch(new byte[0], 59, new StringBuilder(), tag));
        }
        case  6: {
          if (StringDecoder.decode(new byte[0], 166).equals(tag)) {
            return new V3aBindingImpl(component, view);
          }
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatch(new byte[0], 5, new StringBuilder(), tag));
        }
        case  7: {
          if (StringDecoder.decode(new byte[0], 188).equals(tag)) {
            return new Fm4BindingImpl(component, view);
          }
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatchAlt(new byte[0], 195, new StringBuilder(), tag));
        }
        case  8: {
          if (StringDecoder.decode(new byte[0], 254).equals(tag)) {
            return new E8nBindingImpl(component, view);
          }
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatch(new byte[0], 203, new StringBuilder(), tag));
        }
        case  9: {
          if (StringDecoder.decode(new byte[0], 226).equals(tag)) {
            return new Aw4BindingImpl(component, view);
          }
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatchAlt(new byte[0], 236, new StringBuilder(), tag));
        }
        case  10: {
          if (StringDecoder.decode(new byte[0], 103).equals(tag)) {
            return new Um1BindingImpl(component, view);
          }
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatch(new byte[0], 42, new StringBuilder(), tag));
        }
        case  11: {
          if (StringDecoder.decode(new byte[0], 36).equals(tag)) {
            return new A3nBindingImpl(component, view);
          }
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatch(new byte[0], 45, new StringBuilder(), tag));
        }
        case  12: {
          if (core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 218).equals(tag)) {
            return new YslBindingImpl(component, view);
          }
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatchAlt(new byte[0], 54, new StringBuilder(), tag));
        }
        case  13: {
          if (core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 22).equals(tag)) {
            return new Xn1BindingImpl(component, view);
          }
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatchAlt(new byte[0], 99, new StringBuilder(), tag));
        }
        case  14: {
          if (StringDecoder.decode(new byte[0], 240).equals(tag)) {
            return new OsiBindingImpl(component, view);
          }
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatchAlt(new byte[0], 47, new StringBuilder(), tag));
        }
        case  15: {
          if (core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 16).equals(tag)) {
            return new Sf2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatchAlt(new byte[0], 178, new StringBuilder(), tag));
        }
        case  16: {
          if (StringDecoder.decode(new byte[0], 56).equals(tag)) {
            return new Za3BindingImpl(component, view);
          }
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatchAlt(new byte[0], 221, new StringBuilder(), tag));
        }
        case  17: {
          if (core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 86).equals(tag)) {
            return new SdBindingImpl(component, view);
          }
          throw new IllegalArgumentException(core.strings.formatting.util.MessageFormatter.formatMismatch(new byte[0], 18, new StringBuilder(), tag));
        }
      }
    }
    // This is reached for layout ids that are not in the table, and for an index that has no case.
    return null;
  }

  /**
   * Variant for layouts that inflate to several root views. Only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding ooO0Oooo(o0Oo0oo component, View[] view, int layoutId) {
    // A null or empty array returns null before view[0] is read, which prevents an
    // ArrayIndexOutOfBoundsException.
    if(view == null || view.length == 0) {
      return null;
    }
    // The same default-0 lookup as in ooO00oo limits the tag check to layouts from this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag on the first root view throws, which matches the single-view method.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 150));
      }
    }
    return null;
  }

  /**
   * Returns the mappers of the dependent modules, in the order listed. Each call builds a new list
   * with new instances, so callers can change the list without affecting later calls.
   */
  @Override
  public List<OOOO> oo0oOo0() {
    // The initial capacity of 13 equals the number of mappers added below, so the list never
    // resizes while it is filled.
    ArrayList<OOOO> result = new ArrayList<OOOO>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.dn.wc.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.vig.ads.embed.DataBinderMapperImpl());
    return result;
  }

  // Maps layout keys to layout resource ids.
  public static class LayoutNames {
    /**
     * Keys are strings decoded while the class initializes. Values are the layout resource ids,
     * which are also the keys of INTERNAL_LAYOUT_ID_LOOKUP, so a key can be taken through both
     * tables to reach a binding index.
     */
    public static final HashMap<String, Integer> layoutNamesById = new HashMap<String, Integer>(17);

    static {
      // Each put stores one decoded key with one layout resource id. If two decoded keys were
      // equal, the later put would replace the earlier mapping, because HashMap keeps one value
      // per key.
      layoutNamesById.put(StringDecoder.decode(new byte[0], 56), R.layout.d1w);
        layoutNamesById.put(StringDecoder.decode(new byte[0], 102), R.layout.g21);
        layoutNamesById.put(core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 85), R.layout.pap);
        layoutNamesById.put(StringDecoder.decode(new byte[0], 163), R.layout.hrx);
        layoutNamesById.put(core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 196), R.layout.bkq);
        layoutNamesById.put(core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 124), R.layout.v3a);
        layoutNamesById.put(StringDecoder.decode(new byte[0], 47), R.layout.fm4);
        layoutNamesById.put(StringDecoder.decode(new byte[0], 164), R.layout.e8n);
        layoutNamesById.put(core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 130), R.layout.aw4);
        layoutNamesById.put(core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 192), R.layout.um1);
        layoutNamesById.put(StringDecoder.decode(new byte[0], 115), R.layout.a3n);
        layoutNamesById.put(StringDecoder.decode(new byte[0], 244), R.layout.ysl);
        layoutNamesById.put(core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 77), R.layout.xn1);
        layoutNamesById.put(StringDecoder.decode(new byte[0], 181), R.layout.osi);
        layoutNamesById.put(core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 210), R.layout.sf2);
        layoutNamesById.put(core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 203), R.layout.za3);
        layoutNamesById.put(core.strings.decoding.util.codec.ByteStringDecoder.decode(new byte[0], 42), R.layout.sd);
        }
  }
}
