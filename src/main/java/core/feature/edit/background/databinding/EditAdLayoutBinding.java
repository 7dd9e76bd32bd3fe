/*
 * Wraps the edit_ad_layout root and its ad_container child. inflate always inflates detached, then
 * adds the root to parent itself when asked. Both paths end in bind, which looks up the child and
 * throws if it is absent.
 */
package core.feature.edit.background.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding of layout edit_ad_layout. */
public final class EditAdLayoutBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final FrameLayout adContainer;

  private EditAdLayoutBinding(FrameLayout rootView, FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EditAdLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_ad_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditAdLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout; any other type throws
      // ClassCastException.
      return new EditAdLayoutBinding((FrameLayout) rootView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
