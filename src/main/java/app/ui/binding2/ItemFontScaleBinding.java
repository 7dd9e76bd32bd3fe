/*
 * Abstract base that holds nine views of a font-scaled item row, passed in by a subclass and
 * stored as given. It names no layout and has no inflate, so a subclass must find the views
 * itself. The NonNull marks only state that the arguments are not null; the constructor does not
 * check them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleButton;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFontScaleBinding extends ViewDataBinding {
  @NonNull
  public final FontScaleTextView captionView;

  @NonNull
  public final FontScaleButton actionButton;

  @NonNull
  public final ImageButton divider;

  @NonNull
  public final RunningBorderView container;

  @NonNull
  public final ImageView subtitleImage;

  @NonNull
  public final FontScaleTextView urlText;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final FontScaleTextView labelView;

  @NonNull
  public final ConstraintLayout rootView;

  protected ItemFontScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontScaleTextView captionView, FontScaleButton actionButton, ImageButton divider,
      RunningBorderView container, ImageView subtitleImage, FontScaleTextView urlText,
      ImageView tagImage, FontScaleTextView labelView, ConstraintLayout rootView) {
    // _localFieldCount goes to the base, where it sets how many observed fields the binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.captionView = captionView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.container = container;
    this.subtitleImage = subtitleImage;
    this.urlText = urlText;
    this.tagImage = tagImage;
    this.labelView = labelView;
    this.rootView = rootView;
  }
}
