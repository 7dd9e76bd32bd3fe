/*
 * Top-level configuration payload read from JSON: a params string map, several ad sections, a
 * message section and window messages. Every setter is private, so values change only through
 * deserialization. Four sections are keyed by FieldKey instead of SerializedName.
 */
package app.config.model

import app.ads.config.AdCodeIds
import app.ads.config.AdConfig
import app.ads.config.AdTab
import app.ads.config.AdTabs
import app.ads.config.ChannelConfig
import app.config.model.bean.FieldKey
import app.config.model.bean.ListConfig
import com.google.gson.annotations.SerializedName
import com.tz.gg.appproxy.config.bean.WinMsg

class AppConfig {
    @SerializedName("params")
    var params: Map<String, String>? = null
        private set

    @FieldKey("a")
    var configStore: ChannelConfig? = null
        private set

    @FieldKey("b")
    var stringList: ListConfig? = null
        private set

    @FieldKey("c")
    var thirdCfg: AdTabs? = null
        private set

    @FieldKey("d")
    var dCfg: AdTab? = null
        private set

    @SerializedName("msgCfg")
    var msgCfg: AdConfig? = null
        private set

    @SerializedName("novCfg")
    private var novCfg: AdCodeIds? = null

    // the ad provider's settings (scene, mode, account, font level)
    var adSetting: AdSetting? = null
        private set

    @SerializedName("winMsg")
    var winMsgs: List<WinMsg>? = null
        private set

    /**
     * True when stringList, thirdCfg, params or configStore is set. msgCfg, dCfg, adSetting and
     * winMsgs do not count.
     */
    val hasAny: Boolean
        get() = stringList != null || thirdCfg != null || params != null || configStore != null
}
