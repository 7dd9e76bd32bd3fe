/*
 * Marks the clicked row's payload visible and asks the adapter to redraw only that row.
 */
package app.feed.adapter.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import app.payload.parcel.MediaPayload;

import app.util.text.TextDecoder;

import lang.runtime.checks.NullChecks;

public final class CheckClickListener implements View.OnClickListener {
    public final FontScaleAdapter.FontScaleViewHolder holder;
    public final FontScaleAdapter fontAdapter;

    public CheckClickListener(FontScaleAdapter.FontScaleViewHolder holder, FontScaleAdapter fontAdapter) {
        this.holder = holder;
        this.fontAdapter = fontAdapter;
    }

    @Override
    public final void onClick(View it) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        ItemViewBinder itemAdapter = this.fontAdapter;
        NullChecks.checkNotNull(viewHolder, TextDecoder.decode(new byte[]{}, 19));
        NullChecks.checkNotNull(itemAdapter, TextDecoder.decode(new byte[]{}, 64));
        // The layout position is used directly as the index into the adapter's item list. The item
        // changed and the row refreshed by notifyItemChanged are therefore the same entry: a click
        // on row 2 sets item 2 visible and rebinds row 2.
        int id = viewHolder.getLayoutPosition();
        ((MediaPayload) itemAdapter.getAdapter().getItems().get(id)).setVisible(true);
        itemAdapter.getAdapter().notifyItemChanged(id);
    }
}
