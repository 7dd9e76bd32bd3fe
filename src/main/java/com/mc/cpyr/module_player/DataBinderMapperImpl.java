/*
 * Serves as this module's data-binding mapper while owning no layouts itself. collectMappers lists
 * the mappers of seventeen other packages. With the empty tables shown here, getLayoutIndex
 * returns 0 for every tag and both binder methods return null. Each binder method still requires a
 * tag on the view if its layout id is ever found in layoutIds.
 */
package com.mc.cpyr.module_player;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.binding.AppBindingSet;
import core.binding.DataBindingComponent;

import app.util.text.codec.TextCodec;

public class DataBinderMapperImpl extends AppBindingSet {

  /**
   * Nothing is added to this table here, so get returns 0 for every layout id.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public int getLayoutIndex(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag with no entry in the empty name table gives 0, as a null tag does.
    Integer tmpIndex = PlayerLayoutIds.nameToLayoutId.get(tag);
    return tmpIndex == null ? 0 : tmpIndex;
  }

  @Override
  public List<AppBindingSet> collectMappers() {
    // The initial capacity of 17 matches the number of mappers added.
    List<AppBindingSet> result = new ArrayList<AppBindingSet>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.txapi.DataBinderMapperImpl());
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
    int localizedLayoutId = layoutIds.get(layoutId);
    // This block runs only if a positive index has been put into layoutIds for this id. Otherwise
    // the method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(TextCodec.decode(new byte[]{}, 95));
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
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the result is null either way.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextCodec.decode(new byte[]{}, 197));
      }
    }
    return null;
  }

  public static class PlayerLayoutIds {

    /**
     * An empty tag-to-layout table, so getLayoutIndex resolves no names.
     */
    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(0);
  }
}
