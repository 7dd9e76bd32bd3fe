/*
 * Supplies the popup manager with one scene's configuration, a menu entry, an icon and an
 * eligibility check. getSceneInfo builds three conditions whose lambdas do work (background
 * process cleanup, a CleanApkSwitcher run on the IO context, or nothing), then wait 700 ms and
 * return true. checkCondition filters the incoming value before any IO work is started.
 */
package app.install.popup.model

import android.cleaner.app.R
import app.util.text.codec.bytes.ByteStringDecoder
import app.data.model.MenuItem
import app.data.model.PopupCondition
import app.data.model.PopupSceneConfig
import app.popup.manager.PopupSceneHandler
import app.crashreport.ProcessCleaner
import common.coroutines.LazyFactory
import common.dispatchers.CoroutineStarts
import support.strings.StringDecoder

class AppRemoveTaskData : PopupSceneHandler() {

    /**
     * A new config and new condition lambdas are built on every call; nothing is cached in this
     * handler.
     */
    override fun getSceneInfo(): PopupSceneConfig {
        return PopupSceneConfig(
            sceneId = ByteStringDecoder.decode(byteArrayOf(), 187),
            sceneName = "",
            conditions = arrayListOf(
                PopupCondition(
                    StringDecoder.decode(byteArrayOf(), 52),
                    { ProcessCleaner.killBackgroundApps(); LazyFactory.delay(700); true }
                ),
                PopupCondition(
                    ByteStringDecoder.decode(byteArrayOf(), 92),
                    { LazyFactory.withContext(CoroutineStarts.IO) { CleanApkSwitcher(this@AppRemoveTaskData) }; LazyFactory.delay(700); true }
                ),
                PopupCondition(
                    ByteStringDecoder.decode(byteArrayOf(), 103),
                    { LazyFactory.delay(700); true }
                )
            )
        )
    }

    /**
     * id 7 and selectedIndex 21 are fixed here, so any entry that relies on these values must
     * match them.
     */
    override fun createConfig(): MenuItem {
        return MenuItem(
            id = 7,
            name = ByteStringDecoder.decode(byteArrayOf(), 208),
            description = StringDecoder.decode(byteArrayOf(), 82),
            instruction = "",
            category = StringDecoder.decode(byteArrayOf(), 120),
            actionType = ByteStringDecoder.decode(byteArrayOf(), 20),
            actionUrl = StringDecoder.decode(byteArrayOf(), 228),
            iconName = ByteStringDecoder.decode(byteArrayOf(), 169),
            emptyListMessage = ByteStringDecoder.decode(byteArrayOf(), 94)
        ).also {
            it.selectedIndex = 21
            it.label = ""
        }
    }

    override suspend fun checkCondition(url: Any?): Boolean {
        // A non-String argument becomes null through the safe cast, so it is rejected at the next
        // line just like an empty string.
        val scanResult = url as? String
        if (scanResult.isNullOrEmpty()) return false
        // The result of FindApkLambda on the IO context is returned as is.
        return LazyFactory.withContext(CoroutineStarts.IO) { FindApkLambda(this@AppRemoveTaskData) }
    }

    override fun getIconResId(): Int = R.drawable.knm
}
