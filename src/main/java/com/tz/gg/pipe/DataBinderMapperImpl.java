/*
 * Resolves data-binding objects for four layouts: zmn, iqq, jsi and w0z. A layout name maps to a
 * resource id through the nested name table, and the resource id maps to a local index from 1 to 4
 * through layoutIds. getDataBinder switches on that index and builds FrameBinding, WebViewBinding,
 * LinearToolbarBinding or ToolbarOnlyBinding, but only when the root view carries the matching
 * tag. collectDependencies returns three further mappers of the same base type.
 */
package com.tz.gg.pipe;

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
import app.ui.binding.FrameBinding;
import app.ui.binding.LinearToolbarBinding;
import app.ui.binding.ToolbarOnlyBinding;
import app.ui.binding.WebViewBinding;

public class DataBinderMapperImpl extends AppBindingSet {

  // Maps layout resource ids to the local index used by getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 marks an
    // unknown layout.
    layoutIds.put(R.layout.zmn, 1);
    layoutIds.put(R.layout.iqq, 2);
    layoutIds.put(R.layout.jsi, 3);
    layoutIds.put(R.layout.w0z, 4);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both a null tag and an unrecognised name give 0.
    Integer tmpVal = PipeLayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<AppBindingSet> collectDependencies() {
    // A fresh list is built on each call, sized for the three mappers added below.
    ArrayList<AppBindingSet> result = new ArrayList<AppBindingSet>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, R.layout.jsi gives 3 and selects LinearToolbarBinding, while an id missing from
    // layoutIds gives 0, skips the switch and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a root tag is treated as an error, not as "no binding".
      if(tag == null) {
        throw new RuntimeException(BytesDecoder.decode(new byte[]{}, 212));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag is compared with equals on the decoded value, so a tag of any other type or
          // text fails the match.
          if(BytesDecoder.decode(new byte[]{}, 98).equals(tag)) {
            return new FrameBinding(component, view);
          }
          // On a mismatch, the tag is handed to the message builder so the exception can report
          // the value actually found.
          throw new IllegalArgumentException(ByteDecoderHelper.formatMessage(new byte[]{}, 186, new StringBuilder(), tag));
        }
        case  2: {
          if(BytesDecoder.decode(new byte[]{}, 151).equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException(ByteDecoderHelper.composeMessage(new byte[]{}, 117, new StringBuilder(), tag));
        }
        case  3: {
          // This case checks its tag with StringDecoder, while the other three cases use
          // BytesDecoder.
          if(StringDecoder.decode(new byte[]{}, 182).equals(tag)) {
            return new LinearToolbarBinding(component, view);
          }
          throw new IllegalArgumentException(ByteDecoderHelper.formatMessage(new byte[]{}, 167, new StringBuilder(), tag));
        }
        case  4: {
          if(BytesDecoder.decode(new byte[]{}, 176).equals(tag)) {
            return new ToolbarOnlyBinding(component, view);
          }
          throw new IllegalArgumentException(ByteDecoderHelper.formatMessage(new byte[]{}, 212, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array is caught here, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and on every path that does not throw, the method
      // returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 62));
      }
    }
    return null;
  }

  public static class PipeLayoutIdLookup {
    /**
     * Filled once when the class loads, with one entry for each of the four layouts in layoutIds.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(4);

    static {
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 87), R.layout.zmn);
      layoutIdsByName.put(BytesDecoder.decode(new byte[]{}, 251), R.layout.iqq);
      layoutIdsByName.put(BytesDecoder.decode(new byte[]{}, 182), R.layout.jsi);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 78), R.layout.w0z);
    }
  }
}
