/*
 * Wraps the edit_top_bar root with its title text and its option and confirm buttons. bind checks
 * the three ids in a fixed order and stops at the first one absent, throwing NullPointerException
 * with that id's resource name. Only when all three are found does it build the binding. inflate
 * inflates detached, adds the root to parent on request, then binds.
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

/** Binding of layout edit_top_bar. */
public final class EditTopBarBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView titleText;
  public final TextView optionButton;
  public final TextView confirmButton;

  private EditTopBarBinding(LinearLayout rootView, TextView titleText, TextView optionButton, TextView confirmButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.optionButton = optionButton;
    this.confirmButton = confirmButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EditTopBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditTopBarBinding bind(View rootView) {
    // Overwritten before each lookup, so it holds the failing id whenever the block is left by
    // break. With title_text and option_button present but confirm_button absent, the error names
    // confirm_button.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.option_button;
      TextView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new EditTopBarBinding((LinearLayout) rootView, titleText, optionButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
