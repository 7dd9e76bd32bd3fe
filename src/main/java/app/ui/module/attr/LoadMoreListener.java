package app.ui.module.attr;

import android.ngctsxjt.jbfctseasy.R;

/** The attributes of {@code RotateLoading}, in the order its indices read them. */
public class LoadMoreListener {
    public static final int[] styleableAttrs = R.styleable.RotateLoading;
}
