/*
 * Hosts a search screen with a SearchFragment as its home fragment on a white window background.
 * Back presses either close the screen or re-add the home fragment on top of whatever the
 * container shows.
 */
package app.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.Fragment
import app.search.fragment.SearchFragment
import com.alibaba.android.arouter.facade.annotation.Route
import common.fragment.support.FragmentTransactionHelper
import shared.fragment.ui.SingleFragmentActivity

@Route(path = "/dazibao/page/searching")
class SearchingActivity : SingleFragmentActivity() {

    override fun createHomeFragment(): Fragment = SearchFragment()

    override fun prepareWindow(): Boolean {
        // The background is set before the parent's window preparation, and the parent's result is
        // returned unchanged.
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        return super.prepareWindow()
    }

    // Brings the home fragment back into the container, or closes the screen if it is already shown.
    override fun handleBack() {
        val fragment = homeFragment
        if (fragment == null || supportFragmentManager.findFragmentById(fragmentContainerId) == fragment) {
            this@SearchingActivity.finish()
        } else {
            // The fragment is added on top, not swapped in; its class-name tag is not unique, so
            // each re-add stacks another entry under the same tag.
            homeFragment?.let { this@SearchingActivity.addFragment(it) }
        }
    }

    fun addFragment(fragment: Fragment) {
        val helper = FragmentTransactionHelper(supportFragmentManager)
        helper.add(fragmentContainerId, fragment, fragment::class.java.name)
        helper.commit()
    }
}
