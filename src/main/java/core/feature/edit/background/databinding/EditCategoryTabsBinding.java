/*
 * Wraps the edit_category_tabs root and its TabLayout child. bind finds tab_layout under the given
 * root and returns the binding, or throws NullPointerException naming the id when it is missing.
 * inflate inflates without attaching, adds the root to parent if asked, then binds.
 */
package core.feature.edit.background.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

/** Binding of layout edit_category_tabs. */
public final class EditCategoryTabsBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final TabLayout tabLayout;

  private EditCategoryTabsBinding(FrameLayout rootView, TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EditCategoryTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the returned view is the inflated root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.edit_category_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditCategoryTabsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Requires the passed root to be a FrameLayout; any other view type throws
      // ClassCastException.
      return new EditCategoryTabsBinding((FrameLayout) rootView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
