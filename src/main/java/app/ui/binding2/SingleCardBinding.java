/*
 * Abstract holder for the four views of a single card, so callers can reach the summary, the cover
 * image, the title and the root container directly. A concrete subclass finds these views and
 * passes them in, together with a local field count that goes to ViewDataBinding unchanged.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SingleCardBinding extends ViewDataBinding {
  @NonNull
  public final FontScaleTextView summaryView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FontScaleTextView titleView;

  @NonNull
  public final ConstraintLayout rootView;

  protected SingleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontScaleTextView summaryView, ImageView coverImage, FontScaleTextView titleView,
      ConstraintLayout rootView) {
    // The base constructor must run before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryView = summaryView;
    this.coverImage = coverImage;
    this.titleView = titleView;
    this.rootView = rootView;
  }
}
