package app.ads.core.sdk.manager

/** The ad stack's load settings as the remote config sets them. */
class AdLoader {

    /** One start request for the ad SDK: the scene and mode from the config, plus the device's details. */
    class Request(val scene: String) {
        var mode: Int = 0
        var deviceId: String = ""
        var channel: String = ""
        var appVersion: String = ""
        var packageName: String = ""
        var osVersion: String = ""

        override fun toString(): String =
            "Request(scene=$scene, mode=$mode, deviceId=$deviceId, channel=$channel, " +
                "appVersion=$appVersion, packageName=$packageName, osVersion=$osVersion)"
    }
}
