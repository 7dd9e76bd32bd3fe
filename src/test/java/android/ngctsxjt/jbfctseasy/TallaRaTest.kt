/*
 * Checks TallaRaActivity: the first child of its content view is a TextView reading "TallaRa", and
 * clicking it finishes the activity.
 */
package android.ngctsxjt.jbfctseasy

import android.widget.TextView
import app.tallara.TallaRaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TallaRaTest {

    @Test
    fun theTallaRaPageOpensOnTheStandInAndClosesThroughItsListener() {
        val activity = Robolectric.buildActivity(TallaRaActivity::class.java).setup().get()
        val page = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals("TallaRa", page.text.toString())
        // the page's close goes to the activity's listener, which finishes the page
        page.performClick()
        // The idle runs anything the click posted before isFinishing is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
