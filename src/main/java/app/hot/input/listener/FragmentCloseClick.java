/*
 * Finishes the activity that hosts the ListFragment when the bound view is clicked.
 */
package app.hot.input.listener;

import android.app.Activity;
import android.view.View;

public final class FragmentCloseClick implements View.OnClickListener {

    public final ListFragment fragment;

    public FragmentCloseClick(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ListFragment presenter = this.fragment;
        ListFragment.Companion companion = ListFragment.Companion;

        Activity activity = presenter.getActivity();
        // getActivity is null while the fragment is not attached, and the click then does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
