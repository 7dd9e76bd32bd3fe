/*
 * Shows the headers first and then the wrapped CityListAdapter's rows, shifting every row position
 * past the headers by the header count. The constructor links both ways: it sets inner.wrapper and
 * forwards the inner adapter's whole-data change to its own observers. As a result,
 * notifyDataSetChanged on the inner adapter refreshes the list.
 */
package lib.city.picker.core.impl.refresh.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.city.picker.core.impl.adapter.CityListAdapter;

/**
 * Puts header views above the rows of a city list. A header's key in [headerViews] is its view type,
 * so keys must stay out of the list's own view types.
 */
public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SparseArray<View> headerViews = new SparseArray<>();
    public final CityListAdapter inner;

    public WrapperAdapter(CityListAdapter inner) {
        this.inner = inner;
        inner.wrapper = this;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            // SparseArray keeps its keys in ascending order, so headers appear in key order.
            // Example: keys 10 and 20 give those types at positions 0 and 1, and position 2 asks
            // inner for its first row.
            return headerViews.keyAt(position);
        }
        return inner.getItemViewType(position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View header = headerViews.get(viewType);
        if (header != null) {
            // The stored header view itself goes into the holder, so each header is shown by a
            // single holder, and onBindViewHolder leaves it as it is.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position >= getHeaderCount()) {
            inner.onBindViewHolder((CityListAdapter.CityHolder) holder, position - getHeaderCount());
        }
    }
}
