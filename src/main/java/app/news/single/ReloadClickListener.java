/*
 * Click handler that calls NewsSingleFragment.loadData(), the same entry point PullRefreshListener
 * uses, so a tap and a pull-to-refresh trigger the same reload.
 */
package app.news.single;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final NewsSingleFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewsSingleFragment newsSingleFragment = this.fragment;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        newsSingleFragment.loadData();
    }

    public ReloadClickListener(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }
}
