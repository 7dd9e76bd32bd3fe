package app.ui.binding4;

import android.host.easyapp.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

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
                new String[] {"equ"},  // Included layout tags
                new int[] {2},     // Included view indices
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

    public ScrollHeaderBinding(DataBindingComponent bindingComponent, View rootView) {
        // Map views using viewIdIndexMap indices
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4,
                includedLayouts, viewIdIndexMap));
    }

    private ScrollHeaderBinding(DataBindingComponent bindingComponent, View rootView, Object[] mappedViews) {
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
            setContainedBinding(includedBinding);  // Link sub-binding to its parent
        }
        this.rootLayout.setTag(null);

        // Connect this binding to root view
        rootView.setTag(R.id.iz9, this);
        invalidateAll();
    }

    /**
     * Forces re-evaluation of all binding expressions.
     * Cascades invocation to sub-bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;  // Mark all fields as dirty
        }
        includedBinding.invalidateAll();  // Propagate to sub-binding
        requestRebind();
    }

    /**
     * Checks for pending binding updates.
     * @return true if updates are pending
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;  // Parent has pending changes
            }
        }
        return includedBinding.hasPendingBindings();  // Check sub-binding
    }

    /**
     * Manages lifecycle observation and propagates to sub-bindings.
     * @param lifecycleOwner Component managing view lifecycle
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);  // Propagate to sub-binding
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observedObject, int eventType) {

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
    public void executeBindings() {

        synchronized(this) {
            dirtyFlags = 0;  // Clear all dirty flags
        }
        executeBindingsOn(includedBinding);  // Propagate to sub-binding
    }
}
