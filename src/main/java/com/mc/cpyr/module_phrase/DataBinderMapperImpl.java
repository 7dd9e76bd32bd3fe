/*
 * Resolves data-binding objects for this module's single layout and lists the mappers of sixteen
 * other packages. layoutIds turns a layout resource id into a local index. getDataBinder then
 * checks the root view's tag against an expected string before building a PhraseBindingImpl.
 * getLayoutIndex goes the other way, looking a tag string up in PhraseLayoutIds to get the
 * resource id.
 */
package com.mc.cpyr.module_phrase;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.strings.StringDecoder;
import core.binding.AppBindingSet;
import core.binding.DataBindingComponent;

import app.ui.module.phrase.databinding.PhraseBindingImpl;
import app.util.log.format.LogUtil;
import app.util.text.codec.TextCodec;

public class DataBinderMapperImpl extends AppBindingSet {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for missing keys, and 0 is
   * treated as not owned here.
   */
  private static final int LAYOUT_T5M = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.t5m, LAYOUT_T5M);
  }

  @Override
  public int getLayoutIndex(String tag) {
    if (tag == null) {
      return 0;
    }
    // The value returned is the layout resource id. A tag with no entry yields 0, as a null tag
    // does.
    Integer tmpIndex = PhraseLayoutIds.nameToLayoutId.get(tag);
    return tmpIndex == null ? 0 : tmpIndex;
  }

  @Override
  public List<AppBindingSet> collectMappers() {
    // The initial capacity of 16 matches the number of mappers added.
    List<AppBindingSet> result = new ArrayList<AppBindingSet>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layout ids not in layoutIds map to 0, skip the switch and return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is rejected with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException(TextCodec.decode(new byte[]{}, 26));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_T5M: {
          // Only the one expected tag string builds a binding. Any other tag is put into the
          // IllegalArgumentException message.
          if(StringDecoder.decode(new byte[]{}, 247).equals(tag)) {
            return new PhraseBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(LogUtil.format(new byte[]{}, 148, builder, tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(view == null || view.length == 0) {
      return null;
    }
    final int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout this checks the first view's tag but still returns null, because no
    // multi-view binding is built.
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextCodec.decode(new byte[]{}, 120));
      }
    }
    return null;
  }

  public static class PhraseLayoutIds {

    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(1);

    static {

      // Maps the decoded tag string to the same layout resource that layoutIds registers.
      nameToLayoutId.put(TextCodec.decode(new byte[]{}, 228), R.layout.t5m);
    }
  }
}
