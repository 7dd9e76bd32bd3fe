package android.appbase.easyapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TZV = 3;

  private static final int LAYOUT_AXD = 4;

  private static final int LAYOUT_C7Z = 8;

  private static final int LAYOUT_LOTTIELOADING = 10;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.tzv, LAYOUT_TZV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.axd, LAYOUT_AXD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.c7z, LAYOUT_C7Z);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.ngctsxjt.jbfctseasy.R.layout.lottie_loading, LAYOUT_LOTTIELOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TZV: {
          if ("layout/tzv_0".equals(tag)) {
            return new app.ui.binding3.MessageDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tzv is invalid. Received: " + tag);
        }
        case  LAYOUT_AXD: {
          if ("layout/axd_0".equals(tag)) {
            return new app.ui.binding2.LayoutAxdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for axd is invalid. Received: " + tag);
        }
        case  LAYOUT_C7Z: {
          if ("layout/c7z_0".equals(tag)) {
            return new app.ui.view.databinding.LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for c7z is invalid. Received: " + tag);
        }
        case  LAYOUT_LOTTIELOADING: {
          if ("layout/lottie_loading_0".equals(tag)) {
            return new app.ui.view.databinding.LottieLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lottie_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/tzv_0", android.ngctsxjt.jbfctseasy.R.layout.tzv);
      sKeys.put("layout/axd_0", android.ngctsxjt.jbfctseasy.R.layout.axd);
      sKeys.put("layout/c7z_0", android.ngctsxjt.jbfctseasy.R.layout.c7z);
      sKeys.put("layout/lottie_loading_0", android.ngctsxjt.jbfctseasy.R.layout.lottie_loading);
    }
  }
}
