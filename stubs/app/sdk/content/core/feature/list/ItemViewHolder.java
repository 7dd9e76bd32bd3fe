// Stand-in for the content SDK's list view holder (app.sdk.content.core.feature.list.ItemViewHolder).
package app.sdk.content.core.feature.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }
}
