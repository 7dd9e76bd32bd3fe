// Stand-in for the content SDK's news-detail status view: it only keeps its retry click listener.
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class DPNewsStatusView extends FrameLayout {

    public View.OnClickListener oo0OooOo;

    public DPNewsStatusView(Context context) {
        super(context);
    }
}
