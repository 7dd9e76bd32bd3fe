/*
 * Requests native content-feed ads and suspends until the feed listener hands back payloads.
 * requestAd builds a new NativeCPUManager for each call and fills a CPUAdRequest with a user id
 * kept in preferences, the list scene, optional keywords, one extra entry and a landing-page font
 * size from the font settings, then starts the load. loadHotNews delegates to
 * HotBaiduLoadHotCoroutine inside a coroutine scope.
 */
package app.cpu.ads

import app.ad.callback.NativeCpuFeed
import app.file.util.AppHolder
import app.file.util.PrefsStore
import app.core.common.module.fragment.ProviderRegistry
import app.payload.parcel.StringPair
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import support.strings.StringDecoder
import core.settings.FontSettings
import app.common.text.LookupStrings
import app.media.model.TaggedValue
import app.payload.parcel.MediaPayload

internal class CpuAdLoader {
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 21)

        val instance by lazy { CpuAdLoader() }

        val slotConfig = StringPair(
            StringDecoder.decode(byteArrayOf(), 160),
            StringDecoder.decode(byteArrayOf(), 141)
        )

        val defaultSlotConfig = StringPair(
            LookupStrings.decode(byteArrayOf(), 121),
            LookupStrings.decode(byteArrayOf(), 5)
        )
    }

    /**
     * Suspends the caller until the feed listener, which gets the continuation through
     * ContinuationCallback, resumes it with the loaded payloads. Because the manager is built on
     * every call, each request carries only its own parameters.
     */
    suspend fun requestAd(
        feedCount: Int,
        videoScene: String,
        pidConfig: StringPair,
        listScene: Int,
        keywords: String?
    ): TaggedValue<List<MediaPayload>> = suspendCoroutine { coroutine ->
        val cpuNativeManager = NativeCPUManager(
            AppHolder.instance.context,
            videoScene,
            NativeCpuFeed.FeedAdListener(pidConfig, ContinuationCallback(coroutine))
        )
        val requestParametersBuilder = CPUAdRequest.Builder()
        requestParametersBuilder.setDownloadAppConfirmPolicy(1)

        // 设置用户ID，首次生成后保存，16字符
        var customUserID: String = PrefsStore.getString(LookupStrings.decode(byteArrayOf(), 117))
        // A new id is generated only when the stored value is empty, so it stays the same once it
        // has been saved.
        if (customUserID.isEmpty()) {
            customUserID = UUID.randomUUID().toString()
            // substring(0, 16) keeps the first 16 characters, so at least that many must remain
            // after the removal.
            customUserID = customUserID.replace(LookupStrings.decode(byteArrayOf(), 55), "").substring(0, 16)
            PrefsStore.put(LookupStrings.decode(byteArrayOf(), 102), customUserID)
        }
        requestParametersBuilder.setCustomUserId(customUserID)
        requestParametersBuilder.setListScene(listScene)
        // Null keywords and empty keywords both skip setKeyWords.
        keywords?.let { if (it.isNotEmpty()) requestParametersBuilder.setKeyWords(it) }

        requestParametersBuilder.addExtra(
            StringDecoder.decode(byteArrayOf(), 203),
            LookupStrings.decode(byteArrayOf(), 23)
        )

        ProviderRegistry.instance

        // 设置落地页字号
        when (FontSettings.current().level()) {
            // Font levels 0, 1 and 2 map to regular, large and extra large. Any other level, for
            // example 5, falls back to regular.
            0 -> requestParametersBuilder.setLpFontSize(CpuLpFontSize.REGULAR)
            1 -> requestParametersBuilder.setLpFontSize(CpuLpFontSize.LARGE)
            2 -> requestParametersBuilder.setLpFontSize(
                CpuLpFontSize.EXTRA_LARGE
            )

            else -> requestParametersBuilder.setLpFontSize(CpuLpFontSize.REGULAR)
        }
        // The parameters are set before the timeout and loadAd. A pidConfig.value that is not an
        // integer, for example "abc", falls back to the fixed default number.
        cpuNativeManager.setRequestParameter(requestParametersBuilder.build())
        // 设置请求超时毫秒
        cpuNativeManager.setRequestTimeoutMillis(10 * 1000)
        // 加载广告
        cpuNativeManager.loadAd(feedCount, pidConfig.value.toIntOrNull() ?: 1022, true)
    }

    /** Hot news of the configured feed; fails when no feed address is configured. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadHotNews(): TaggedValue<List<MediaPayload>> =
        coroutineScope { HotBaiduLoadHotCoroutine(this@CpuAdLoader).invoke(this) } as TaggedValue<List<MediaPayload>>
}
