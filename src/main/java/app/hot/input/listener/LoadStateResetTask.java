/*
 * Load-more callback that calls loadHotNews(false) on the fragment's view model, which must be a
 * HotNewsViewModel or the cast fails.
 */
package app.hot.input.listener;

import lib.widget.kit.recycler.LoadMoreListener;

public final class LoadStateResetTask implements LoadMoreListener {

    public final ListFragment fragment;

    public LoadStateResetTask(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore () {
        ListFragment listFragment = this.fragment;
        ListFragment.Companion companion = ListFragment.Companion;

        ((HotNewsViewModel) listFragment.getViewModel ()).loadHotNews (false);
    }
}
