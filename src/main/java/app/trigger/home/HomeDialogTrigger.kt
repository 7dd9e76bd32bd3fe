package app.trigger.home

import app.adguard.check.AdGuard
import app.adguard.check.ScenesHolder
import app.config.model.ConfigStore
import app.connectivity.SchemeBroadcastMonitor as ReceiverRegistry
import app.navigation.launch.AbstractPageLauncher
import app.scenes.tabs.home.HomeSceneTabs
import app.trigger.AbsTrigger
import app.util.ThrottledObserver
import com.tz.gg.pipe.AdsException
import com.tz.scenes.impl.common.TriggerEnum
import kotlinx.coroutines.launch
import shared.coroutines.CoroutineDispatchers

class HomeDialogTrigger : AbsTrigger() {

    override fun getType(): String {
        return TriggerEnum.HOME.getType()
    }

    val consumer = object : ThrottledObserver<String>() {
        override fun handleChanged(inData: String) {
            handleSelfEvent(inData)
        }
    }

    override fun trigger() {
        ReceiverRegistry.lastMessage.register(consumer)
    }

    override fun createLauncher(): AbstractPageLauncher {
        return HomeSceneTabs()
    }

    override suspend fun shouldTrigger(param: Any?): Boolean {
        AdGuard.getInstance().checkFrequency()

        if (!HomeEnv.isHomeAllowed()) throw AdsException(1016, decodeMessage(byteArrayOf(), 14, 71))

        val homeDialogEnabled = ConfigStore.loadConfig()?.stringList?.isEnabled ?: false
        if (!homeDialogEnabled) throw AdsException(1018, decodeMessage(byteArrayOf(), 15, 197))
        if (!HomeEnv.isHomeDelayPassed()) throw AdsException(1015, decodeMessage(byteArrayOf(), 12, 135))
        if (!HomeEnv.dailyChecker.checkAndRecord(false)) throw AdsException(1017, decodeMessage(byteArrayOf(), 22, 151))
        return true
    }

    override fun release() {

        // Touches ScenesHolder so that its initializer has run
        ScenesHolder

        CoroutineDispatchers.scope.launch { HomeEnv.dailyChecker.recordOnly(false) }

    }

    // Undoes the chained XOR encoding of an embedded message
    private fun decodeMessage(bytes: ByteArray, lastIndex: Int, key: Int): String {
        if (bytes.isEmpty()) return String(bytes, Charsets.UTF_8)
        var i = lastIndex
        while (i >= 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            i--
        }
        bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, Charsets.UTF_8)
    }
}
