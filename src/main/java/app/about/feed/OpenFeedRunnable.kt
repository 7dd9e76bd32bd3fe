/*
 * Starts a coroutine in the AboutFragment's lifecycle scope that builds a query from the
 * AppBootstrap values logger2, projectId and lsn, Base64url-encodes it and passes it to
 * RouteLauncher to open a page. run returns as soon as the coroutine is launched, so the page
 * opens asynchronously.
 */
package app.about.feed

import androidx.lifecycle.lifecycleScope
import app.bootstrap.AppBootstrap
import app.base.log.LogFactory
import app.lifecycle3.ActivityLifecycleManager
import app.router.navigate.RouteLauncher
import support.strings.StringDecoder
import app.common.core.base.util.debug.DebugFlags
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import com.vellafen.openlib.ui.about.AboutFragment
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import java.util.Objects

class OpenFeedRunnable(val aboutFragment: AboutFragment) : Runnable {
    override fun run() {
        val requestCode = AboutFragment.requestCode
        Objects.requireNonNull(aboutFragment)
        // If ActivityLifecycleManager.instance is null, this throws NullPointerException before
        // any coroutine starts.
        Objects.requireNonNull(ActivityLifecycleManager.instance)
        // The lifecycleScope coroutine is cancelled when the fragment's lifecycle is destroyed, so
        // a launch still pending at that point is dropped.
        aboutFragment.lifecycleScope.launch {
            // Builds "key=value" pairs from the app identifiers and opens the feed page with them, base64url-encoded
            val params = listOf(
                StringDecoder.decode(byteArrayOf(), 126) to AppBootstrap.logger2,
                StringDecoder.decode(byteArrayOf(), 95) to AppBootstrap.projectId,
                StringDecoder.decode(byteArrayOf(), 170) to AppBootstrap.lsn
            )
            // Each pair becomes one "key=value" segment, so the three pairs give three segments
            // joined by two separators.
            val queryString = params.map { "${it.first}=${it.second}" }.joinToString(
                StringDecoder.decode(byteArrayOf(), 60)
            ) {
                entry ->
                entry
            }
            if (DebugFlags.isEnabled(1)) {
                LogFactory.log(
                    StringDecoder.decode(byteArrayOf(), 151) + queryString
                )
            }
            // The query is taken as UTF-8 bytes and encoded with the URL-safe alphabet, so '-' and
            // '_' replace '+' and '/'; for example, a 3-byte query "a=b" encodes to 4 characters
            // with no padding.
            val encodedQuery = queryString.toByteArray().toByteString().base64Url()
            if (DebugFlags.isEnabled(1)) {
                LogFactory.log(
                    LogUtil.decodeInto(
                        byteArrayOf(),
                        112,
                        StringBuilder(),
                        encodedQuery
                    )
                )
            }
            // The encoded query reaches the route only through the pages option, while title and
            // url come from fixed decoder calls.
            RouteLauncher.launch(
                aboutFragment.context,
                RouteLauncher.LaunchOptions(
                    pages = LogUtil.decodeInto(byteArrayOf(), 237, StringBuilder(), encodedQuery),
                    title = StringDecoder.decode(byteArrayOf(), 140),
                    url = StringDecoder.decode(byteArrayOf(), 179)
                )
            )
        }
    }
}
