/*
 * Load-more callback for NewsSingleFragment that starts another page request through the
 * fragment's FeedSource view model.
 */
package app.news.single;

import app.payload.parcel.StringPair;

import lib.widget.kit.recycler.LoadMoreListener;

public final class LoadRetryAction implements LoadMoreListener {
    public final NewsSingleFragment fragment;

    @Override // lib.widget.kit.recycler.LoadMoreListener
    public final void onLoadMore() {
        NewsSingleFragment newsSingleFragment = this.fragment;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        FeedSource feedSource = (FeedSource) newsSingleFragment.getViewModel();
        StringPair stringPair = newsSingleFragment.getNewsArgs();
        // Each call launches a new LoadNewsCoroutine with false as its first argument and the
        // fragment's news arguments, read anew on every call.
        feedSource.launch(new LoadNewsCoroutine(false, feedSource, stringPair, null));
    }

    public LoadRetryAction(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }
}
