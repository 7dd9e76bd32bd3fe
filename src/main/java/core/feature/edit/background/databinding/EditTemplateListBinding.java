/*
 * Wraps the edit_template_list root and its RecyclerView. Both inflate and bind end in the same
 * check: recycler_view must exist under the root, or bind throws NullPointerException with the
 * id's resource name.
 */
package core.feature.edit.background.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding of layout edit_template_list. */
public final class EditTemplateListBinding implements ViewBinding {

  private final FrameLayout rootView;

  /**
   * Non-null in every constructed binding, since bind returns only after finding it.
   */
  public final RecyclerView recyclerView;

  private EditTemplateListBinding(FrameLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EditTemplateListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_template_list, parent, false);
    // Adding the root after inflation, instead of attaching during it, keeps the inflated root as
    // the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditTemplateListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException here.
      return new EditTemplateListBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
