package app.ui.bind.layout;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TablesBinding extends ViewDataBinding {
    public static final int NONE;
    public final RecyclerView list;
    public CharSequence mText;
    public final TextView titleView;

    static {
        NONE = 0;
    }

    public TablesBinding(Object component, View view, int localFieldCount, RecyclerView list, Flow flow, ConstraintLayout layout, TextView titleView) {
        super(component, view, localFieldCount);
        this.list = list;
        this.titleView = titleView;
    }

    public abstract void setText(CharSequence text);
}
