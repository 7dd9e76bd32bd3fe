/*
 * Resolves data-binding objects for two layouts, wec and rtt. getLayoutId turns a layout name into
 * a resource id through the nested name table, and layoutIds turns a resource id into a small
 * local index. getDataBinder switches on that index to build WecBinding or RttBinding, but only
 * after checking the root view's tag. collectDependencies hands back further mappers of the same
 * base type.
 */
package com.tz.gg.kits;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.strings.StringDecoder;
import framework.binding.AppBindingSet;
import framework.binding.DataBindingComponent;

import common.strings.decode.bytes.core.BytesDecoder;
import common.strings.format.core.ByteDecoderHelper;
import common.ui.databinding.kits.layouts.RttBinding;
import common.ui.databinding.kits.layouts.WecBinding;

public class DataBinderMapperImpl extends AppBindingSet {

  // Maps layout resource ids to the local index used by getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so getDataBinder
    // can read 0 as an unknown layout.
    layoutIds.put(R.layout.wec, 1);
    layoutIds.put(R.layout.rtt, 2);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown name gives 0, the same as a null tag, so callers cannot tell the two cases apart.
    Integer tmpVal = KitsLayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<AppBindingSet> collectDependencies() {
    // A new list is built on every call, and its capacity of 7 matches the seven mappers added
    // below.
    ArrayList<AppBindingSet> result = new ArrayList<AppBindingSet>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, R.layout.rtt gives 2 and reaches case 2, while any id not put in the static
    // block gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // These layouts need a tag on the root view, so a missing tag throws a RuntimeException
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 97));
      }
      switch(localizedLayoutId) {
        case  1: {
          if(BytesDecoder.decode(new byte[]{}, 152).equals(tag)) {
            return new WecBinding(component, view);
          }
          // A tag that does not match the expected value is rejected, and the tag itself is passed
          // to the message builder.
          throw new IllegalArgumentException(ByteDecoderHelper.formatMessage(new byte[]{}, 110, new StringBuilder(), tag));
        }
        case  2: {
          if(BytesDecoder.decode(new byte[]{}, 38).equals(tag)) {
            return new RttBinding(component, view);
          }
          throw new IllegalArgumentException(ByteDecoderHelper.composeMessage(new byte[]{}, 198, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and when it is present the method still returns
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 239));
      }
    }
    return null;
  }

  public static class KitsLayoutIdLookup {
    /**
     * Keys are decoded once, when the class loads, and a duplicate key would keep only the later
     * resource id.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(2);

    static {
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 146), R.layout.wec);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 83), R.layout.rtt);
    }
  }
}
