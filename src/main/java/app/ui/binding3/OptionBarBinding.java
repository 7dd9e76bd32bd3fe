package app.ui.binding3;

import android.ngctsxjt.jbfctseasy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class OptionBarBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FrameLayout containerLayout;

  static {
    DEFAULT_INDEX = 0;
  }

  public OptionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageButton deleteButton, TextView subtitleText, ImageView thumb,
      ShapeableImageView thumbnailImage, TextView hintText, FrameLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.deleteButton = deleteButton;
    this.subtitleText = subtitleText;
    this.thumbnailImage = thumbnailImage;
    this.hintText = hintText;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static OptionBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.option_bar_ad, root, attachToRoot, (DataBindingComponent) null);
  }
}
