/*
 * Maps this module's layout resource ids to generated view-binding classes, and lists the binding
 * mappers of the other modules it depends on. getDataBinder turns a resource id into a local index
 * from 1 to 14 through a static table, checks the tag stored on the root view, and builds the
 * matching binding class. getLayoutIndex goes the other way, from a tag string to a resource id,
 * through a second static table. Both tables must list the same 14 layouts, or a layout found by
 * tag could not be bound.
 */
package com.mc.cpyr.lib_camera;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.strings.StringDecoder;
import lib.databinding.AppBindingSet;
import lib.databinding.DataBindingComponent;

import app.common.log.format.LogUtil;
import app.util.text.codec.bytes.ByteStringDecoder;
import app.camera.ui.layout.binding.ItemBinding;
import app.camera.ui.layout.binding.LoadMoreListener;
import app.camera.ui.layout.binding.LoadNewsAction;
import app.camera.ui.layout.binding.GoldPresenter;
import app.camera.ui.layout.binding.ContinuationFunction;
import app.camera.ui.layout.binding.DialogBinding;
import app.camera.ui.layout.binding.Function2;
import app.camera.ui.layout.binding.ViewModelFactory;
import app.camera.ui.layout.binding.ReceiveClickListener;
import app.camera.ui.layout.binding.MenuBinding;
import app.camera.ui.layout.binding.CountdownPresenter;
import app.camera.ui.layout.binding.FragmentManager;
import app.ui.binding3.StickerEditBinding;
import app.camera.ui.layout.binding.PreviewBinding;

public class DataBinderMapperImpl extends AppBindingSet {

  /**
   * Holds resource id to local index. SparseIntArray.get returns 0 for a missing key, so the
   * indices start at 1 and 0 means the layout does not belong to this module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p9b, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tfl, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ehv, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.al5, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tkn, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yes, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tzv, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yen, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qxw, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g4a, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.owy, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lij, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yw3, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qx_, 14);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of R.layout.tfl gives 2 and runs case 2. An id from another module gives
    // 0, skips the whole block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout in the table needs a tag on its root view, because the tag check below is the
      // only thing that confirms the view came from the expected layout. With no tag, this fails
      // at once with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 79));
      }
      // Each case follows one pattern: it decodes the expected tag string and calls equals on it.
      // So a tag of any other type, or a different string, does not match, and the case throws
      // IllegalArgumentException with a message built from the actual tag. A matching tag builds
      // the binding from the component and the root view.
      switch(localizedLayoutId) {
        case  1: {
          if(StringDecoder.decode(new byte[]{}, 58).equals(tag)) {
            return new ViewModelFactory(component, view);
          }
          StringBuilder sb = new StringBuilder();
          throw new IllegalArgumentException(LogUtil.describeMismatch(new byte[]{}, 48, sb, tag));
        }
        case  2: {
          if(StringDecoder.decode(new byte[]{}, 167).equals(tag)) {
            return new LoadMoreListener(component, view);
          }
          StringBuilder sb = new StringBuilder();
              // This case builds its message with the wrapped variant of the LogUtil helper. It
              // still throws the same exception type as the other cases.
              throw new IllegalArgumentException(LogUtil.describeMismatchWrapped(new byte[]{}, 185, sb, tag));
        }
        case  3: {
          if(ByteStringDecoder.decode(new byte[]{}, 213).equals(tag)) {
            return new ItemBinding(component, view);
          }
          StringBuilder sb = new StringBuilder();
          throw new IllegalArgumentException(LogUtil.describeMismatch(new byte[]{}, 54, sb, tag));
        }
        case  4: {
          if(StringDecoder.decode(new byte[]{}, 63).equals(tag)) {
            return new LoadNewsAction(component, view);
          }
          StringBuilder sb = new StringBuilder();
          throw new IllegalArgumentException(LogUtil.describeMismatch(new byte[]{}, 170, sb, tag));
        }
        case  5: {
          if(ByteStringDecoder.decode(new byte[]{}, 201).equals(tag)) {
            return new GoldPresenter(component, view);
          }
          StringBuilder sb = new StringBuilder();
          throw new IllegalArgumentException(LogUtil.describeMismatch(new byte[]{}, 234, sb, tag));
        }
        case  6: {
          if(StringDecoder.decode(new byte[]{}, 168).equals(tag)) {
            return new ContinuationFunction(component, view);
          }
          StringBuilder sb = new StringBuilder();
              throw new IllegalArgumentException(LogUtil.describeMismatchWrapped(new byte[]{}, 139, sb, tag));
        }
        case  7: {
          if(ByteStringDecoder.decode(new byte[]{}, 168).equals(tag)) {
            return new DialogBinding(component, view);
          }
          StringBuilder sb = new StringBuilder();
          throw new IllegalArgumentException(LogUtil.describeMismatch(new byte[]{}, 204, sb, tag));
        }
        case  8: {
          if(StringDecoder.decode(new byte[]{}, 19).equals(tag)) {
            return new Function2(component, view);
          }
          StringBuilder sb = new StringBuilder();
          throw new IllegalArgumentException(LogUtil.describeMismatch(new byte[]{}, 77, sb, tag));
        }
        case  9: {
          if(StringDecoder.decode(new byte[]{}, 76).equals(tag)) {
            return new CountdownPresenter(component, view);
          }
          StringBuilder sb = new StringBuilder();
              throw new IllegalArgumentException(LogUtil.describeMismatchWrapped(new byte[]{}, 176, sb, tag));
        }
        case  10: {
          if(StringDecoder.decode(new byte[]{}, 80).equals(tag)) {
            return new ReceiveClickListener(component, view);
          }
          StringBuilder sb = new StringBuilder();
          throw new IllegalArgumentException(LogUtil.describeMismatch(new byte[]{}, 46, sb, tag));
        }
        case  11: {
          if(ByteStringDecoder.decode(new byte[]{}, 98).equals(tag)) {
            return new MenuBinding(component, view);
          }
          StringBuilder sb = new StringBuilder();
          throw new IllegalArgumentException(LogUtil.describeMismatch(new byte[]{}, 16, sb, tag));
        }
        case  12: {
          if(StringDecoder.decode(new byte[]{}, 236).equals(tag)) {
            return new FragmentManager(component, view);
          }
          StringBuilder sb = new StringBuilder();
          throw new IllegalArgumentException(LogUtil.describeMismatch(new byte[]{}, 231, sb, tag));
        }
        case  13: {
          if(ByteStringDecoder.decode(new byte[]{}, 16).equals(tag)) {
            return new StickerEditBinding(component, view);
          }
          StringBuilder sb = new StringBuilder();
          throw new IllegalArgumentException(LogUtil.describeMismatch(new byte[]{}, 144, sb, tag));
        }
        case  14: {
          if(ByteStringDecoder.decode(new byte[]{}, 34).equals(tag)) {
            return new PreviewBinding(component, view);
          }
          StringBuilder sb = new StringBuilder();
              throw new IllegalArgumentException(LogUtil.describeMismatchWrapped(new byte[]{}, 192, sb, tag));
        }
      }
    }
    // Reached only when the id is not in the table. Every index in the table has a case that
    // either returns a binding or throws, so null here means the layout is not handled by this
    // mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinders(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below never fails
    // on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the tag of the first view is checked, and only for this module's layouts. A missing tag
    // throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 176));
      }
    }
    // No branch builds a binding for a set of views, so after the tag check the result is null for
    // every layout id.
    return null;
  }

  @Override
  public int getLayoutIndex(String tag) {
    // A null tag returns 0 at once, which is the same "not found" value the resource table uses.
    if(tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer, which is turned into 0. A known one is unboxed to its
    // R.layout id, which can then be passed to getDataBinder.
    Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<AppBindingSet> collectDataBinderMappers() {
    // The capacity of 16 equals the number of mappers added below. The list is rebuilt with new
    // instances on every call and keeps the fixed order written here.
    List<AppBindingSet> result = new ArrayList<AppBindingSet>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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

  // Maps layout tags to their layout resource ids.
  public static class LayoutIdMap {
    /**
     * Filled once when the class loads. Each key is decoded from bytes at that point, and each
     * value is one of the same 14 resource ids found in INTERNAL_LAYOUT_ID_LOOKUP. If two decoded
     * keys were equal, the later put would replace the earlier one and leave one layout
     * unreachable by tag.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(14);

    static {
      // The entries follow the same layout order as the resource table above. Keeping the two
      // lists in step matters when a layout is added or removed, because each one needs an entry
      // in both tables and a case in getDataBinder.
      layoutIdsByTag.put(ByteStringDecoder.decode(new byte[]{}, 24), R.layout.p9b);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 214), R.layout.tfl);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 36), R.layout.ehv);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 188), R.layout.al5);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 218), R.layout.tkn);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 55), R.layout.yes);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 91), R.layout.tzv);
      layoutIdsByTag.put(ByteStringDecoder.decode(new byte[]{}, 90), R.layout.yen);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 142), R.layout.qxw);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 83), R.layout.g4a);
      layoutIdsByTag.put(ByteStringDecoder.decode(new byte[]{}, 102), R.layout.owy);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 9), R.layout.lij);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 121), R.layout.yw3);
      layoutIdsByTag.put(ByteStringDecoder.decode(new byte[]{}, 230), R.layout.qx_);
    }
  }
}
