/*
 * Wraps the edit_bottom_bar root and its reset and gallery buttons. bind looks the buttons up in
 * order and builds the binding only when both exist. inflate inflates detached, optionally adds
 * the root to parent, then calls bind.
 */
package core.feature.edit.background.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding of layout edit_bottom_bar. */
public final class EditBottomBarBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView resetButton;
  public final TextView galleryButton;

  private EditBottomBarBinding(LinearLayout rootView, TextView resetButton, TextView galleryButton) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.galleryButton = galleryButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EditBottomBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditBottomBarBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view. For example,
    // if reset_button exists but gallery_button doesn't, the message names gallery_button.
    int id;
    missingId: {
      id = R.id.reset_button;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      TextView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      return new EditBottomBarBinding((LinearLayout) rootView, resetButton, galleryButton);
    }
    // Reached only through break missingId. The resource name of the missing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
