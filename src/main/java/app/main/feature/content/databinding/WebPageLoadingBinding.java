/*
 * Wraps layout web_page_loading, a FrameLayout root holding a loading view of any View type. Both
 * inflate and direct callers reach bind, which finds that child by id and throws when it is
 * missing. A successful bind therefore always yields a non-null loadingView.
 */
package app.main.feature.content.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding of layout web_page_loading. */
public final class WebPageLoadingBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final View loadingView;

  private WebPageLoadingBinding(FrameLayout rootView, View loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WebPageLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_page_loading, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebPageLoadingBinding bind(View rootView) {
    int id;
    // The break skips the return and reaches the throw below; the id has already been stored for
    // the message.
    missingId: {
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new WebPageLoadingBinding((FrameLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
