/*
 * Builds data bindings for two layouts of this module. A tag name maps to a layout resource id,
 * the id maps to a local index of 1 or 2, and that index picks which binding class getDataBinder
 * creates once the root view's tag matches. The two static tables must list the same layout ids,
 * because getLayoutId reads one and getDataBinder reads the other. collectDependencies gives the
 * binding framework the mappers of the modules this one depends on.
 */
package com.mc.cpyr.module_mirorio;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.databinding.DataBinderMapper;
import lib.databinding.DataBindingComponent;
import support.strings.StringDecoder;

import app.ui.binding4.ScrollHeaderBinding;
import app.ui.binding4.SwitchItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout tag names to layout resource ids.
  public static class LayoutNameMap {

    /**
     * Capacity 2 equals the two entries put below. The keys are decoded once, when the class
     * loads, so getLayoutId compares its argument against decoded strings.
     */
    public static final HashMap<String, Integer> layoutNames = new HashMap<String, Integer>(2);

    static {
      layoutNames.put(app.common.strings.codec.bytes.EncodedStrings.decode(new byte[]{}, 100), R.layout.ksf);
      layoutNames.put(StringDecoder.decode(new byte[]{}, 126), R.layout.equ);
    }
  }

  // Maps layout resource ids to this module's local layout index.
  public static final SparseIntArray layoutIndices = new SparseIntArray(2);

  static {
    // Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and both
    // binder methods treat 0 as a layout this mapper does not own.
    layoutIndices.put(R.layout.ksf, 1);
    layoutIndices.put(R.layout.equ, 2);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, meaning this mapper has no layout under that name.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameMap.layoutNames.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of new mapper instances, in the order they are added. Capacity
    // 16 equals the number of entries.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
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
    // For example, R.layout.equ gives 2 and reaches case 2. An id from another module gives 0 and
    // falls through to return null.
    int localizedLayoutId = layoutIndices.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of a bound layout must carry a tag to be checked against the layout, so a missing
      // tag throws instead of binding.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 97));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this layout's expected decoded string. Any other tag throws
          // IllegalArgumentException with a message built from that tag.
          if(StringDecoder.decode(new byte[]{}, 11).equals(tag)) {
            return new ScrollHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(app.common.format.messages.TagMessages.describeMismatch(new byte[]{}, 155, new StringBuilder(), tag));
        }
        case  2: {
          if(app.common.strings.codec.bytes.EncodedStrings.decode(new byte[]{}, 1).equals(tag)) {
            return new SwitchItemBinding(component, view);
          }
          throw new IllegalArgumentException(app.common.format.messages.TagMessages.describeMismatchCompact(new byte[]{}, 37, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                       int layoutId) {
    // Null or empty arrays return null before views[0] is read. Past the tag check this method
    // returns null for every id, so no layout here binds from several root views.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndices.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(app.common.strings.codec.bytes.EncodedStrings.decode(new byte[]{}, 225));
      }
    }
    return null;
  }
}
