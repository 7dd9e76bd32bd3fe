package app.gallery.ui

import android.view.View
import android.widget.TextView
import android.ngctsxjt.jbfctseasy.R
import app.common.ui.widget.tabs.TabPagerMediator
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

internal class TabTitleConfigurator(
    private val fragment: MagicCameraFragment,
    private val titles: List<String>
) : TabPagerMediator.TabConfigurator {
    override fun configureTab(tab: TabLayout.Tab, position: Int) {
        val view: View = fragment.layoutInflater.inflate(R.layout.rmp, null)
        val textView = view.findViewById<TextView>(com.qq.e.R.id.text)
        view.tag = textView
        textView.text = titles[position]
        tab.customView = view
        tab.OOOO()
        tab.ooO0Oooo(titles[position])
    }
}
