/*
 * Adds one tab per title in the observed list and then attaches a selection handler to the tab
 * layout.
 */
package app.changebg.ui.edit

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity

class TabTitlesObserver<T>(val host: BackgroundEditActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val titles = value as List<String>

        val counter = BackgroundEditActivity.counter
        for (title in titles) {
            val tab = host.binding.tabs.tabLayout.newTab()
            tab.setText(title)
            // Only a tab added to an empty layout is selected, so for three titles only the first
            // passes true.
            host.binding.tabs.tabLayout.addTab(tab, host.binding.tabs.tabLayout.tabCount == 0)
        }
        host.binding.tabs.tabLayout.addOnTabSelectedListener(TabSelectionHandler(host))
    }
}
