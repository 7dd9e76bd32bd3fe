/*
 * Gathers the app's version code, its display name and the result of AppBootstrap.trigger(), joins
 * them with decoded separator strings into one argument string, and passes that to
 * RouteLauncher.launch along with two more decoded strings. reportAppInfo and reportAppInfoDetail
 * follow the same path and differ only in the decoded strings they use.
 */
package app.crashreport

import app.bootstrap.AppBootstrap
import app.base.di.AppComponentHolder
import app.router.navigate.RouteLauncher
import app.util.text.codec.bytes.ByteStringDecoder
import com.qq.e.R
import kotlin.text.toIntOrNull as parseIntOrNull
import support.strings.StringDecoder

fun reportAppInfo() {
    val versionCode = getAppVersionCode()
    val appName = getAppName()
    val enabledFlag = AppBootstrap.trigger()
    // String concatenation turns the Int version code and the trigger result into text, so version
    // code 3 appears as the digit 3 between the decoded pieces.
    val args = ByteStringDecoder.decode(byteArrayOf(), 202) + versionCode +
        ByteStringDecoder.decode(byteArrayOf(), 35) + appName +
        StringDecoder.decode(byteArrayOf(), 254) + enabledFlag
    val launchOptions = RouteLauncher.LaunchOptions(
        args,
        StringDecoder.decode(byteArrayOf(), 78),
        StringDecoder.decode(byteArrayOf(), 5)
    )
    RouteLauncher.launch(null, launchOptions)
}

fun getAppName(): String {
    val app = AppComponentHolder.baseAppComponent.getContext()
    val name = app.getString(R.string.app_name)
    return name
}

fun getAppVersionCode(): Int {
    val versionStr = AssetProvider.instance.getValue(ByteStringDecoder.decode(byteArrayOf(), 77))
    // A non-numeric value such as "1.2" falls back to version code 1, while "42" gives 42.
    val versionCode = versionStr.parseIntOrNull() ?: 1
    return versionCode
}

fun reportAppInfoDetail() {
    val versionCode = getAppVersionCode()
    val appName = getAppName()
    val enabledFlag = AppBootstrap.trigger()
    val args = ByteStringDecoder.decode(byteArrayOf(), 226) + versionCode +
        ByteStringDecoder.decode(byteArrayOf(), 182) + appName +
        StringDecoder.decode(byteArrayOf(), 237) + enabledFlag
    val options = RouteLauncher.LaunchOptions(
        args,
        ByteStringDecoder.decode(byteArrayOf(), 253),
        StringDecoder.decode(byteArrayOf(), 190)
    )
    RouteLauncher.launch(null, options)
}
