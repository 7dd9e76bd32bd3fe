/*
 * Wraps layout web_page_error, a FrameLayout root holding one reload TextView. inflate always
 * inflates the layout unattached, adds the root to the parent itself when asked, and then goes
 * through bind. bind looks the child up by id and throws if it is absent.
 */
package app.main.feature.content.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding of layout web_page_error. */
public final class WebPageErrorBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final TextView reloadView;

  private WebPageErrorBinding(FrameLayout rootView, TextView reloadView) {
    this.rootView = rootView;
    this.reloadView = reloadView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WebPageErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_page_error, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebPageErrorBinding bind(View rootView) {
    int id;
    // A failed lookup is the only way out of this labeled block by break. It falls through to
    // build the exception from the id's resource name.
    missingId: {
      id = R.id.reload_view;
      TextView reloadView = ViewBindings.findChildViewById(rootView, id);
      if (reloadView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new WebPageErrorBinding((FrameLayout) rootView, reloadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
