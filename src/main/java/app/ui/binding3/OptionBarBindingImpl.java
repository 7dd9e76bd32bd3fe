/*
 * Collects the seven views of an option bar layout and passes them to the OptionBarBinding
 * constructor, keeping only a dirty flag of its own. mapBindings fills an eight-slot array, with
 * slot 0 the root and slots 1 to 7 taken from SPARSE_IDS. The casts handed to super must follow
 * that slot order. No variable or observable field is bound, so a rebind only clears dirtyFlags.
 */
package app.ui.binding3;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public class OptionBarBindingImpl extends OptionBarBinding {
  public static final SparseIntArray SPARSE_IDS;
  public long dirtyFlags;

  public OptionBarBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
    // 8 is the root slot plus the seven ids. A smaller count would leave a mapped index outside
    // the array.
    this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, SPARSE_IDS));
  }

  // Receives the views mapped once by the public constructor
  private OptionBarBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
    // Arguments follow slot numbers. Slot 5, option_thumbnail_image, must be a ShapeableImageView
    // and slot 7 a FrameLayout, or the cast throws before the object exists.
    super(component, view, 0, (TextView) bindings[1], (ImageButton) bindings[2], (TextView) bindings[3],
        (ImageView) bindings[4], (ShapeableImageView) bindings[5], (TextView) bindings[6], (FrameLayout) bindings[7]);
    // This is assigned only after super returns, since Java allows no field write before the super
    // call. invalidateAll then lowers the value to 1.
    this.dirtyFlags = -1L;
    ((View) bindings[0]).setTag(null);
    setRootTag(view);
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
      return dirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  static {
    // The static block runs at class load, so SPARSE_IDS is filled before any constructor can pass
    // it to mapBindings.
    SPARSE_IDS = new SparseIntArray();
    SPARSE_IDS.put(R.id.option_title_text, 1);
    SPARSE_IDS.put(R.id.option_delete_button, 2);
    SPARSE_IDS.put(R.id.option_subtitle_text, 3);
    SPARSE_IDS.put(R.id.option_thumb, 4);
    SPARSE_IDS.put(R.id.option_thumbnail_image, 5);
    SPARSE_IDS.put(R.id.option_hint_text, 6);
    SPARSE_IDS.put(R.id.option_container_layout, 7);
  }
}
