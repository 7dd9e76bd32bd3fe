package android.ngctsxjt.jbfctseasy

import app.callback.Callback2
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.popup.flow.PopupArgs
import app.popup.flow.PopupFragmentFactory
import app.route.RouteConfig
import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Part9PopupFlowChainTest {

    @Test
    fun popupFactoryHandsTheSceneToThePopupPage() {
        val item = SceneConfigItem().apply { type = "popup"; setKey("p9pop") }
        val page = PopupFragmentFactory(RouteConfig(item, "p9pop")).createFragment(item, object : Callback2 {
            override fun onDone() {}
        })
        // every scene name is hidden, so the first branch (scene 25) is picked
        val args = page!!.requireArguments().getParcelable<PopupArgs>(PopupScenesFragment.ARG_KEY)!!
        assertTrue(page is PopupScenesFragment)
        assertEquals(25, args.position)
        assertEquals("p9pop", args.name)
    }
}
