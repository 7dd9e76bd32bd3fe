/*
 * Resolves data-binding layout tags to ids and lists three other binder mappers that this one
 * depends on. Both lookup tables are public static and start empty, so any entries must be put
 * there from outside this class. getLayoutId reads the tag table. Both getDataBinder overloads
 * consult the int table only to require a tag on the root view, and then return null on every
 * path.
 */
package com.tz.gg.zz.citypicker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vendor.binding.AppBindingSet;
import vendor.binding.DataBindingComponent;
import support.strings.StringDecoder;

public class DataBinderMapperImpl extends AppBindingSet {

  /**
   * Maps a layout id to a local id. SparseIntArray.get yields 0 for a missing key, so only ids
   * mapped to a positive value trigger the tag checks below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public static class LayoutIdLookup {

    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag is turned away above rather than used as a HashMap key. An unknown tag falls back
    // to 0, the same result as a null tag.
    Integer mapped = LayoutIdLookup.sKeys.get(tag);
    return mapped == null ? 0 : mapped;
  }

  @Override
  public List<AppBindingSet> getDependencies() {
    // The mappers come back in the order they are added here, and the capacity of 3 matches the
    // three entries.
    List<AppBindingSet> result = new ArrayList<AppBindingSet>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry its tag on the root view
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 193));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns here, before views[0] is read, so that read cannot throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 248));
      }
    }
    return null;
  }
}
