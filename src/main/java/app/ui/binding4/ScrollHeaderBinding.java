package app.ui.binding4;

import android.host.easyapp.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

import lib.binding.BindingComponent;
import lib.lifecycle.Emitter;

/**
 * DataBinding implementation of a scrollable header with toolbar.
 * Wraps content in NestedScrollView and connects to sub-bindings.
 */
public class ScrollHeaderBinding extends HeaderBindingBase {

    // Binding system configuration
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1,
                new String[] {},  // Included layout tags
                new int[] {},     // Included view indices
                new int[] {R.layout.equ});  // Included layout resource ID
    }

    // View ID to index mapping for binding optimization
    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.tfy, 3);  // Header toolbar
    }

    // State tracking
    public long dirtyFlags = -1L;  // Bitmask for state changes

    // View references
    public final NestedScrollView scrollView;           // Root scrollable container

    public ScrollHeaderBinding(BindingComponent bindingComponent, View rootView) {
        // Map views using viewIdIndexMap indices
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4,
                includedLayouts, viewIdIndexMap));
    }

    private ScrollHeaderBinding(BindingComponent bindingComponent, View rootView, Object[] mappedViews) {
        // Initialize ViewDataBinding core with the mapped views
        super(bindingComponent, rootView, 1,
                (ItemBindingBase) mappedViews[2],
                (ConstraintLayout) mappedViews[0],
                (CommonHeaderToolbar) mappedViews[3]);

        // Basic view property setup
        this.scrollView = (NestedScrollView) mappedViews[1];  // Main scrollable content
        this.scrollView.setTag(null);
        ViewDataBinding includedBinding = this.includedBinding;
        if (includedBinding != null) {
            includedBinding.oo0oo0OO_3 = this;  // Link sub-binding to its parent
        }
        this.rootLayout.setTag(null);

        // Connect this binding to root view
        rootView.setTag(R.id.iz9, this);
        o000o00O();
    }

    /**
     * Forces re-evaluation of all binding expressions.
     * Cascades invocation to sub-bindings.
     */
    @Override
    public void o000o00O() {
        synchronized(this) {
            dirtyFlags = 2L;  // Mark all fields as dirty
        }
        includedBinding.o000o00O();  // Propagate to sub-binding
        oO0o0000();
    }

    /**
     * Checks for pending binding updates.
     * @return true if updates are pending
     */
    @Override
    public boolean oooooO0O() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;  // Parent has pending changes
            }
        }
        return includedBinding.oooooO0O();  // Check sub-binding
    }

    /**
     * Manages lifecycle observation and propagates to sub-bindings.
     * @param lifecycleOwner Component managing view lifecycle
     */
    @Override
    public void oOOooO0O(Emitter lifecycleOwner) {
        super.oOOooO0O(lifecycleOwner);
        includedBinding.oOOooO0O(lifecycleOwner);  // Propagate to sub-binding
    }

    @Override
    public boolean oOoo0oO0(int localFieldId, Object observedObject, int eventType) {

        if (localFieldId == 0) {
            ItemBindingBase changedBinding = (ItemBindingBase) observedObject;
             // Track included binding status
            if (eventType == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;  // Mark first field as changed
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void ooOO0O0() {

        synchronized(this) {
            dirtyFlags = 0;  // Clear all dirty flags
        }
        includedBinding.OO000O();  // Propagate to sub-binding
    }
}
