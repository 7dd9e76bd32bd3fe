/*
 * Resolves this module's data-binding layouts to their binding classes and maps layout tag strings
 * back to layout resource ids. A static SparseIntArray turns a layout resource id into a small
 * local index. The view overload of getDataBinder switches on that index, checks the root view's
 * tag against an expected decoded string, and then either builds the matching binding or throws.
 * getLayoutId goes the other way through the HashMap in InnerLayoutIdLookup. collectDependencies
 * returns one mapper instance per dependent module, in a fixed order.
 */
package com.mc.cpyr.molule_change_background;

import android.appbase.resources.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.strings.StringDecoder;
import core.binding.AppBindingSet;
import core.binding.DataBindingComponent;

import app.ads.feed.list.databinding.BoundedCache;
import app.ads.feed.list.databinding.CloseClickListener;
import app.ads.feed.list.databinding.CountdownObserver;
import app.ads.feed.list.databinding.DetailPresenter;
import app.ads.feed.list.databinding.GoldCountdownObserver;
import app.ads.feed.list.databinding.ListFooterPresenter;
import app.ads.feed.list.databinding.ListHeaderPresenter;
import app.ads.feed.list.databinding.ListItemPresenter;
import app.ads.feed.list.databinding.PopupScenesPresenter;
import app.ads.feed.list.databinding.SettingsPresenter;
import app.ads.feed.list.databinding.TogglePresenter;
import app.util.text.TextDecoder;
import app.util.text.format.MessageFormatter;

public class DataBinderMapperImpl extends AppBindingSet {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "layout not registered here"; a new layout needs the next unused number.
   */
  private static final int LAYOUT_LISTITEMPRESENTER = 1;

  private static final int LAYOUT_LISTHEADERPRESENTER = 2;

  private static final int LAYOUT_BOUNDEDCACHE = 3;

  private static final int LAYOUT_POPUPSCENESPRESENTER = 4;

  private static final int LAYOUT_LISTFOOTERPRESENTER = 5;

  private static final int LAYOUT_DETAILPRESENTER = 6;

  private static final int LAYOUT_SETTINGSPRESENTER = 7;

  private static final int LAYOUT_CLOSECLICKLISTENER = 8;

  private static final int LAYOUT_GOLDCOUNTDOWNOBSERVER = 9;

  private static final int LAYOUT_COUNTDOWNOBSERVER = 10;

  private static final int LAYOUT_TOGGLEPRESENTER = 11;

  // Maps a layout resource id to this module's local layout index.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each put links a layout resource id to the index that getDataBinder's switch handles; an
    // index stored here but missing from the switch would pass the > 0 check and fall through to
    // return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item, LAYOUT_LISTITEMPRESENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header, LAYOUT_LISTHEADERPRESENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bounded_cache, LAYOUT_BOUNDEDCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_scenes, LAYOUT_POPUPSCENESPRESENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer, LAYOUT_LISTFOOTERPRESENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail, LAYOUT_DETAILPRESENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings, LAYOUT_SETTINGSPRESENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.close_click, LAYOUT_CLOSECLICKLISTENER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gold_countdown, LAYOUT_GOLDCOUNTDOWNOBSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.countdown, LAYOUT_COUNTDOWNOBSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toggle, LAYOUT_TOGGLEPRESENTER);
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Worked case: R.layout.detail gives 6 and reaches the LAYOUT_DETAILPRESENTER case, while an
    // unregistered id gives 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected with a RuntimeException before any case runs, so the equality
      // checks below never see null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 121));
      }
      // The view's tag has to match the expected layout tag before binding.
      switch(localizedLayoutId) {
        case  LAYOUT_LISTITEMPRESENTER: {
          if (TextDecoder.decode(new byte[]{}, 32).equals(tag)) {
            // The binding constructor gets both the component and the view, and its result is
            // returned directly, so each successful branch creates a new binding object.
            return new ListItemPresenter(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 187, new StringBuilder(), tag));
        }
        case  LAYOUT_LISTHEADERPRESENTER: {
          if (TextDecoder.decode(new byte[]{}, 205).equals(tag)) {
            return new ListHeaderPresenter(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 157, new StringBuilder(), tag));
        }
        case  LAYOUT_BOUNDEDCACHE: {
          if (StringDecoder.decode(new byte[]{}, 22).equals(tag)) {
            return new BoundedCache(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 118, new StringBuilder(), tag));
        }
        case  LAYOUT_POPUPSCENESPRESENTER: {
          if (TextDecoder.decode(new byte[]{}, 178).equals(tag)) {
            return new PopupScenesPresenter(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 49, new StringBuilder(), tag));
        }
        case  LAYOUT_LISTFOOTERPRESENTER: {
          if (TextDecoder.decode(new byte[]{}, 99).equals(tag)) {
            return new ListFooterPresenter(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 112, new StringBuilder(), tag));
        }
        case  LAYOUT_DETAILPRESENTER: {
          if (StringDecoder.decode(new byte[]{}, 66).equals(tag)) {
            return new DetailPresenter(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 37, new StringBuilder(), tag));
        }
        case  LAYOUT_SETTINGSPRESENTER: {
          if (StringDecoder.decode(new byte[]{}, 54).equals(tag)) {
            return new SettingsPresenter(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 77, new StringBuilder(), tag));
        }
        case  LAYOUT_CLOSECLICKLISTENER: {
          if (TextDecoder.decode(new byte[]{}, 46).equals(tag)) {
            return new CloseClickListener(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 226, new StringBuilder(), tag));
        }
        case  LAYOUT_GOLDCOUNTDOWNOBSERVER: {
          if (StringDecoder.decode(new byte[]{}, 120).equals(tag)) {
            return new GoldCountdownObserver(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 64, new StringBuilder(), tag));
        }
        case  LAYOUT_COUNTDOWNOBSERVER: {
          if (StringDecoder.decode(new byte[]{}, 235).equals(tag)) {
            return new CountdownObserver(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 65, new StringBuilder(), tag));
        }
        case  LAYOUT_TOGGLEPRESENTER: {
          if (TextDecoder.decode(new byte[]{}, 58).equals(tag)) {
            return new TogglePresenter(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 90, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the lookup returned 0, because the indices 1 to 11 in the table all have a
    // case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] below from
    // failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a registered layout the method throws on a null
      // tag and otherwise still returns null, because no case here builds a multi-view binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 204));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag with no entry, which keeps 0 as the single
    // "unknown" value.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys runs InnerLayoutIdLookup's static initialiser, so the decoding of
    // its keys happens at that point and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<AppBindingSet> collectDependencies() {
    // The initial capacity of 17 equals the number of adds below; the list keeps them in the order
    // they are added.
    ArrayList<AppBindingSet> result = new ArrayList<AppBindingSet>(17);
    // Each entry is a fresh instance of another module's mapper, created on every call; none of
    // them is cached.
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

  // Maps a layout tag to its layout resource id.
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the decoded tag strings and values are layout resource ids; the capacity of 11
     * matches the eleven puts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // A HashMap keeps one value per key, so if two decoded keys are equal, the later put
      // replaces the earlier layout id.
      sKeys.put(TextDecoder.decode(new byte[]{}, 164), R.layout.list_item);
      sKeys.put(TextDecoder.decode(new byte[]{}, 191), R.layout.list_header);
      sKeys.put(TextDecoder.decode(new byte[]{}, 209), R.layout.bounded_cache);
      sKeys.put(TextDecoder.decode(new byte[]{}, 191), R.layout.popup_scenes);
      sKeys.put(TextDecoder.decode(new byte[]{}, 157), R.layout.list_footer);
      sKeys.put(StringDecoder.decode(new byte[]{}, 194), R.layout.detail);
      sKeys.put(TextDecoder.decode(new byte[]{}, 70), R.layout.settings);
      sKeys.put(TextDecoder.decode(new byte[]{}, 246), R.layout.close_click);
      sKeys.put(StringDecoder.decode(new byte[]{}, 111), R.layout.gold_countdown);
      sKeys.put(StringDecoder.decode(new byte[]{}, 68), R.layout.countdown);
      sKeys.put(StringDecoder.decode(new byte[]{}, 207), R.layout.toggle);
    }
  }
}
