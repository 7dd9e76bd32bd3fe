/*
 * Click handler bound to one TabsFragment; each click calls its loadTabs(), so whichever view it
 * is attached to acts as a retry trigger for the tab list.
 */
package app.news.multi.tabs;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final TabsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TabsFragment tabsFragment = this.fragment;
        TabsFragment.Companion companion = TabsFragment.Companion;
        tabsFragment.loadTabs();
    }

    public RetryClickListener(TabsFragment tabsFragment) {
        this.fragment = tabsFragment;
    }
}
