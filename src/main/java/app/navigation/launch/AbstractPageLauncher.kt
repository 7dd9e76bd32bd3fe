package app.navigation.launch

import android.content.Context
import androidx.fragment.app.Fragment
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.fragment.layout.FragmentLayout
import app.route.FragmentHandler

/**
 * Opens one scene of a kind: tries the configured candidates in order and hands back the page
 * of the first one its handler makes, laid out as that handler says.
 */
abstract class AbstractPageLauncher {

    /** The scene kind, as the config names it. */
    abstract val type: String

    abstract fun getCandidates(): List<SceneConfigItem>

    abstract fun createHolder(item: SceneConfigItem): FragmentHandler?

    abstract fun createFragment(handler: FragmentHandler, item: SceneConfigItem): Fragment?

    fun launch(context: Context): FragmentLayout? {
        for (item in getCandidates()) {
            // a candidate whose type has no handler, or whose handler makes no page, is passed over
            val handler = createHolder(item) ?: continue
            val fragment = createFragment(handler, item) ?: continue
            return FragmentLayout(context, fragment).also { handler.bind(it) }
        }
        return null
    }
}
