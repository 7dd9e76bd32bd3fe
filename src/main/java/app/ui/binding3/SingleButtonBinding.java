/*
 * Abstract data-binding holder for a layout with a single AppCompatButton kept as confirmButton;
 * the constructor forwards bookkeeping to ViewDataBinding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  public SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }
}
