/*
 * Wraps a RecyclerView in a SwipeRefreshLayout inside this FrameLayout, both filling it, and feeds
 * the list through a WrapperAdapter built around the given CityListAdapter. The click listener is
 * kept on this view and pushed to the inner city adapter, so setOnItemClickListener and setAdapter
 * may be called in either order.
 */
package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lib.city.picker.core.impl.adapter.CityListAdapter;
import lib.city.picker.core.impl.refresh.adapter.WrapperAdapter;
import lib.city.picker.core.impl.refresh.adapter.listener.OnCityClickListener;

/** A city list under a pull-to-refresh layout; its adapter takes header views. */
public class RefreshRecyclerView extends FrameLayout {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public WrapperAdapter adapter;
    public OnCityClickListener onItemClickListener;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(CityListAdapter cityAdapter) {
        // Each call builds a new wrapper, and the RecyclerView swaps to it.
        adapter = new WrapperAdapter(cityAdapter);
        // Copies whatever listener is already set, null included, so a listener set before the
        // adapter still reaches it.
        cityAdapter.onCityClickListener = onItemClickListener;
        recyclerView.setAdapter(adapter);
    }

    public WrapperAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnCityClickListener listener) {
        onItemClickListener = listener;
        // Before setAdapter there is no wrapper; the listener then waits in onItemClickListener
        // until setAdapter copies it over.
        if (adapter != null) {
            adapter.inner.onCityClickListener = listener;
        }
    }
}
