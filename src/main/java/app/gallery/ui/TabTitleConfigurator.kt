/*
 * Gives each tab that TabLayoutMediator creates an inflated custom view showing the title at that
 * tab's position, and sets the same title as the tab's text.
 */
package app.gallery.ui

import android.view.View
import android.widget.TextView
import android.ngctsxjt.jbfctseasy.R
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

internal class TabTitleConfigurator(
    private val fragment: MagicCameraFragment,
    private val titles: List<String>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val view: View = fragment.layoutInflater.inflate(R.layout.rmp, null)
        val textView = view.findViewById<TextView>(com.qq.e.R.id.text)
        // Keeping the TextView as the view's tag lets code holding the view reach it without
        // another lookup.
        view.tag = textView
        textView.text = titles[position]
        tab.customView = view
        tab.position
        tab.text = titles[position]
    }
}
