/*
 * Checks BaseTabFragment's two outcomes: it either shows a child fragment obtained from the
 * gateway on FragmentFacade, or keeps its status area showing. Tab only fixes the tag. show adds
 * the tab to a fresh FragmentActivity with commitNow, idles the looper and reads the tab's
 * binding. The gateway lives in a static holder shared between tests, so noGateway clears it after
 * each one.
 */
package android.ngctsxjt.jbfctseasy

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.container.tab.BaseTabFragment
import app.core.common.module.fragment.FragmentFacade
import app.core.common.module.fragment.FragmentGateway
import app.media.model.DialogCallback
import com.app.lib.databinding.TabContainerBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TabContainerTest {

    class Tab(private val tag: String) : BaseTabFragment() {
        /**
         * The fragment manager recreates fragments through a public no-argument constructor.
         */
        constructor() : this("")
        override fun getTabTag(): String = tag
    }

    class Page : Fragment()

    @After
    fun noGateway() {
        /**
         * Cleared so that one test's gateway cannot reach the next.
         */
        FragmentFacade.instance.value = null
    }

    private fun show(tab: Tab): TabContainerBinding {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        ShadowLooper.idleMainLooper()
        return tab.binding as TabContainerBinding
    }

    @Test
    fun theTabShowsTheFragmentOfTheFacadeAndHidesItsStatus() {
        val page = Page()
        FragmentFacade.instance.value = object : FragmentGateway {
            // Every subtag and key return the same page, so the check below proves the tab placed
            // whatever the gateway gave it.
            override fun createFragment(subtag: Int, key: String): Fragment = page
            // Consent is granted at once, inside the call.
            override fun checkConsent(callback: DialogCallback<Boolean>) = callback.accept(true)
        }
        // the tag that asks the facade directly is hidden (""), so a tab with that tag takes this path
        val tab = Tab("")
        val binding = show(tab)
        // The page must sit in the tab's child fragment manager, at the container's id.
        assertSame(page, tab.childFragmentManager.findFragmentById(binding.fragmentContainer.id))
        assertEquals(View.GONE, binding.statusLayout.visibility)
    }

    @Test
    fun aTabWithoutConfigShowsItsErrorText() {
        val tab = Tab("news")
        val binding = show(tab)
        // no tab of that type in the config: the status stays, loading stops, no child fragment
        assertEquals(View.VISIBLE, binding.statusLayout.visibility)
        assertEquals(View.GONE, binding.loadingView.visibility)
        assertNull(tab.childFragmentManager.findFragmentById(binding.fragmentContainer.id))
    }
}
