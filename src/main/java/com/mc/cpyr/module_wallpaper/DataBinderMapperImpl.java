/*
 * Builds data bindings for the six layouts of the wallpaper module, using the same three-step
 * lookup as the other module mapper. A tag name maps to a layout resource id, and the id maps to a
 * local index from 1 to 6. In getDataBinder that index selects one of six binding classes, which
 * is created only when the root view's tag equals that layout's expected string.
 * collectDependencies returns 18 dependency mappers, including camera, player and txapi mappers
 * that the other module does not list.
 */
package com.mc.cpyr.module_wallpaper;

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

import app.ui.modules.wallpaper.binding.LoadNewsAction;
import app.ui.modules.wallpaper.binding.GoldPresenter;
import app.ui.modules.wallpaper.binding.ViewModelFactory;
import app.ui.modules.wallpaper.binding.LoadMoreListener;
import app.ui.modules.wallpaper.binding.ContinuationFunction;
import app.ui.modules.wallpaper.binding.SwitchBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout tag names to layout resource ids.
  public static class LayoutNameMap {

    /**
     * Capacity 6 equals the six put calls. Each decoded key is paired with a layout id that must
     * also be listed in layoutIndices.
     */
    public static final HashMap<String, Integer> layoutNames = new HashMap<String, Integer>(6);

    static {
      layoutNames.put(app.common.strings.codec.bytes.EncodedStrings.decode(new byte[]{}, 28), R.layout.i0_);
      layoutNames.put(StringDecoder.decode(new byte[]{}, 93), R.layout.pjf);
      layoutNames.put(StringDecoder.decode(new byte[]{}, 127), R.layout.btk);
      layoutNames.put(StringDecoder.decode(new byte[]{}, 69), R.layout.c5m);
      layoutNames.put(StringDecoder.decode(new byte[]{}, 241), R.layout.jn7);
      layoutNames.put(StringDecoder.decode(new byte[]{}, 56), R.layout.i4h);
    }
  }

  // Maps layout resource ids to this module's local layout index.
  public static final SparseIntArray layoutIndices = new SparseIntArray(6);

  static {
    // Indices 1 to 6 must match the switch cases in getDataBinder. A layout added to only one
    // table either cannot be found by tag, or gets index 0 and returns null.
    layoutIndices.put(R.layout.i0_, 1);
    layoutIndices.put(R.layout.pjf, 2);
    layoutIndices.put(R.layout.btk, 3);
    layoutIndices.put(R.layout.c5m, 4);
    layoutIndices.put(R.layout.jn7, 5);
    layoutIndices.put(R.layout.i4h, 6);
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag. Otherwise it returns the resource id stored under that
    // tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameMap.layoutNames.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call creates new mapper instances. Capacity 18 equals the number added, so the list
    // never has to grow.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_player.DataBinderMapperImpl());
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
    // For example, R.layout.c5m gives 4, so a view tagged with case 4's string becomes a
    // LoadNewsAction binding. An id missing from the table gives 0 and skips the switch.
    int localizedLayoutId = layoutIndices.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout this mapper owns must have a tagged root. Without the tag the layout cannot be
      // checked, so this throws a RuntimeException.
      if(tag == null) {
        throw new RuntimeException(app.common.strings.codec.bytes.EncodedStrings.decode(new byte[]{}, 16));
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case returns its binding only on an exact equals against the decoded expected
          // tag. Cases 1, 5 and 6 build their mismatch message with describeMismatchCompact, and
          // cases 2 to 4 use describeMismatch. Every builder gets the offending tag.
          if(StringDecoder.decode(new byte[]{}, 181).equals(tag)) {
            return new LoadMoreListener(component, view);
          }
          throw new IllegalArgumentException(app.common.format.messages.TagMessages.describeMismatchCompact(new byte[]{}, 136, new StringBuilder(), tag));
        }
        case  2: {
          if(StringDecoder.decode(new byte[]{}, 19).equals(tag)) {
            return new SwitchBinding(component, view);
          }
          throw new IllegalArgumentException(app.common.format.messages.TagMessages.describeMismatch(new byte[]{}, 206, new StringBuilder(), tag));
        }
        case  3: {
          if(StringDecoder.decode(new byte[]{}, 53).equals(tag)) {
            return new ViewModelFactory(component, view);
          }
          throw new IllegalArgumentException(app.common.format.messages.TagMessages.describeMismatch(new byte[]{}, 121, new StringBuilder(), tag));
        }
        case  4: {
          if(app.common.strings.codec.bytes.EncodedStrings.decode(new byte[]{}, 239).equals(tag)) {
            return new LoadNewsAction(component, view);
          }
          throw new IllegalArgumentException(app.common.format.messages.TagMessages.describeMismatch(new byte[]{}, 82, new StringBuilder(), tag));
        }
        case  5: {
          if(StringDecoder.decode(new byte[]{}, 192).equals(tag)) {
            return new GoldPresenter(component, view);
          }
          throw new IllegalArgumentException(app.common.format.messages.TagMessages.describeMismatchCompact(new byte[]{}, 244, new StringBuilder(), tag));
        }
        case  6: {
          if(app.common.strings.codec.bytes.EncodedStrings.decode(new byte[]{}, 68).equals(tag)) {
            return new ContinuationFunction(component, view);
          }
          throw new IllegalArgumentException(app.common.format.messages.TagMessages.describeMismatchCompact(new byte[]{}, 138, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the id is not in layoutIndices, because every index from 1 to 6 either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                       int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndices.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. With or without a tag, no binding is built here for
      // any layout id, so the method returns null unless it throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(app.common.strings.codec.bytes.EncodedStrings.decode(new byte[]{}, 54));
      }
    }
    return null;
  }
}
