/*
 * Decides whether a Wi-Fi connection is up and supplies a scene of three timed steps.
 * checkCondition is true only when the connectivity service exists, there is an active network, it
 * is connected, and its type is Wi-Fi. Any missing piece gives false.
 */
package app.install.popup.model

import android.content.Context
import android.net.ConnectivityManager
import app.base.di.AppComponentHolder
import app.data.model.MenuItem
import app.data.model.PopupCondition
import app.data.model.PopupSceneConfig
import app.popup.manager.PopupSceneHandler
import kotlinx.coroutines.delay

/** A Wi-Fi network was joined: a check of the connection in steps. */
class WifiConnectPopupScenes : PopupSceneHandler() {

    override suspend fun checkCondition(param: Any?): Boolean {
        val context = AppComponentHolder.baseAppComponent.getContext()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        val info = manager.activeNetworkInfo ?: return false
        @Suppress("DEPRECATION")
        return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    override fun getSceneInfo(): PopupSceneConfig {
        val steps = arrayListOf<PopupCondition>()
        // repeat adds three separate step objects, and each waits 700 ms and then returns true.
        repeat(3) {
            steps.add(PopupCondition("") {
                delay(700)
                true
            })
        }
        return PopupSceneConfig(sceneId = "", sceneName = "", conditions = steps)
    }

    override fun createConfig(): MenuItem {
        return MenuItem(2, "", "", "", "", "", "", "", "").apply {
            selectedIndex = 15
        }
    }
}
