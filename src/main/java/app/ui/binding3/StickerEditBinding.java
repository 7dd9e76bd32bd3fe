/*
 * Concrete data binding for a sticker-editing layout that has no variables. The public constructor
 * maps the view tree once into a six-slot array using SPARSE_IDS. The private constructor passes
 * slots 1 to 5 to BaseStickerBinding and keeps slot 0 as the root LinearLayout. dirtyFlags records
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package app.ui.binding3;

import android.stickers.editor.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class StickerEditBinding extends BaseStickerBinding  {

  public static final SparseIntArray SPARSE_IDS;
  public long dirtyFlags;
  public final LinearLayout rootLayout;

  public StickerEditBinding(androidx.databinding.DataBindingComponent component, View view) {
    // mapBindings puts the root in index 0 and each id in SPARSE_IDS at its mapped index, so 6 is
    // the array size, one more than the highest index 5.
    this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, SPARSE_IDS));
  }

  // Receives the views mapped once by the public constructor
  private StickerEditBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0, (ImageView) bindings[5], (FrameLayout) bindings[4], (TextView) bindings[3], (LottieAnimationView) bindings[2], (ImageView) bindings[1]);
    // Starts with every bit set; invalidateAll below then sets it to 1L.
    this.dirtyFlags = -1L;

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    // Tagging the root view with this binding lets data-binding lookups on that view return this
    // instance.
    view.setTag(R.id.dataBinding, this);

    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id is reported as set and the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so executing bindings only clears the pending flag that hasPendingBindings
    // reads.
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }


  static {
    SPARSE_IDS = new SparseIntArray();
    SPARSE_IDS.put(R.id.leading_image, 1);
    SPARSE_IDS.put(R.id.lottie_animation, 2);
    SPARSE_IDS.put(R.id.label_text, 3);
    SPARSE_IDS.put(R.id.content_frame, 4);
    SPARSE_IDS.put(R.id.trailing_image, 5);
  }
}
