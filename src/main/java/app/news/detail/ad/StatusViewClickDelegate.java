/*
 * Forwards each click to whatever listener the given DPNewsStatusView holds.
 */
package app.news.detail.ad;

import android.view.View;

import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsStatusView;

public class StatusViewClickDelegate implements View.OnClickListener {
    public final DPNewsStatusView statusView;

    public StatusViewClickDelegate(DPNewsStatusView statusView) {
        this.statusView = statusView;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so a listener set later is used; null drops the click.
        View.OnClickListener listener = statusView.oo0OooOo;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
