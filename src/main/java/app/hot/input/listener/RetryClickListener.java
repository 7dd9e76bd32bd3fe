/*
 * Retry button handler that runs the fragment's refreshData again, the same refresh a swipe starts
 * through RefreshListener.
 */
package app.hot.input.listener;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {

    public final ListFragment fragment;

    public RetryClickListener(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void  onClick (View view) {
        ListFragment presenter = this.fragment;
        ListFragment.Companion companion = ListFragment.Companion;

        presenter.refreshData ();
    }
}
