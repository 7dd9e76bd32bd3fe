/*
 * Abstract base for layout yw3. It gives access to two images, a content frame, a label and a
 * Lottie animation view, all assigned once by the subclass constructor. Each inflate overload and
 * each bind overload ends in a ViewDataBinding call for R.layout.yw3. The one-argument forms fill
 * in the default binding component. Because the class is abstract, any object these calls return
 * is a concrete subclass supplied by the binding library's lookup.
 */
package app.ui.binding3;

import android.ngctsxjt.jbfctseasy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseStickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView trailingImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView leadingImage;

  protected BaseStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView trailingImage, FrameLayout contentFrame, TextView labelText,
      LottieAnimationView animationView, ImageView leadingImage) {
    // Base setup comes first so that the final view fields are assigned on an initialised binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.trailingImage = trailingImage;
    this.contentFrame = contentFrame;
    this.labelText = labelText;
    this.animationView = animationView;
    this.leadingImage = leadingImage;
  }

  @NonNull
  public static BaseStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes the library's generic result come back as
    // BaseStickerBinding without a cast.
    return ViewDataBinding.<BaseStickerBinding>inflateInternal(inflater, R.layout.yw3, root, attachToRoot, component);
  }

  @NonNull
  public static BaseStickerBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was inflated from R.layout.yw3 with a binding for it; the
    // layout id tells the library which binding class to produce.
    return (BaseStickerBinding)bind(component, view, R.layout.yw3);
  }
}
