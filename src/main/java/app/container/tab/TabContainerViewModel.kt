/*
 * Resolves a tab type into a Fragment for a tab container and reports the outcome as a
 * TaggedValue: code 0 with the fragment, or code 1 with a message. loadDataSync looks the tab up
 * with TabSelector and picks one of two tab kinds. Each kind runs a fixed chain of checks
 * (configuration first, then ThrottleManager region, attempt and expiry gates) before building an
 * RxJava Observable that yields the fragment. Each failed check becomes an Observable.error rather
 * than a thrown exception, so the try block at the end is where the observable's failures turn
 * into code 1. The observable is awaited from a coroutine, taking only its first item.
 */
package app.container.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.media.model.TaggedValue
import app.base.di.AppComponentHolder as AppComponents
import app.framework.ui.core.page.host.FragmentHost
import app.base.log.LogFactory as Logger
import com.base.core.limit.info.ThrottleInfo
import app.util.text.TextCipher
import app.bootstrap.ThrottleManager
import app.ads.config.AdConfig
import app.ads.config.ReportSummary as AdSource
import app.bootstrap.AppBootstrap
import app.fragment.route.FragmentArgs
import app.fragment.route.FragmentRequest
import app.fragment.route.ValueExtractor
import app.fragment.route.VideoMapper
import app.tabs.TabSelector
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import support.strings.StringDecoder
import app.framework.ui.core.page.model.base.CoreViewModel as BaseViewModel
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.awaitFirstOrNull

/**
 * Extends the shared CoreViewModel base and declares no fields of its own, so each loadDataSync
 * call depends only on its arguments and the global managers it queries.
 */
class TabContainerViewModel : BaseViewModel() {

    companion object {
        /**
         * Runs once when the class is initialised, before the first call can reach loadDataSync;
         * its return value is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 97)
        }
    }

    /**
     * Suspends until the chosen observable emits, completes or fails, so callers must invoke it
     * from a coroutine. The activity feeds request building, and in the second tab kind it must
     * also be a FragmentHost. The result code is 0 only when a non-null fragment arrives.
     */
    suspend fun loadDataSync(activity: FragmentActivity, type: String): TaggedValue<Fragment> {
        // An unknown type returns code 1 at once, without building any observable or touching
        // ThrottleManager.
        val tab = TabSelector.findTab(type)
            ?: return TaggedValue(1, TextCipher.decode(byteArrayOf(), 143))
        val tabType = tab.type
        // Tab types are matched by hash code first, then by the decoded type string
        val observable: Observable<Fragment> = when {
            // The hash comparison is a cheap pre-filter; the string equality after it decides the
            // branch, so two types sharing a hash still cannot be confused.
            tabType.hashCode() == 52 && tabType == StringDecoder.decode(byteArrayOf(), 80) -> {
                // When AppBootstrap.isAgreed returns true this branch fails immediately and no
                // FragmentRequest is created; every check below runs only when it returns false.
                if (AppBootstrap.isAgreed()) {
                    Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 122)))
                } else {
                    // The request is built first because both its config and its adConfig drive
                    // the checks below; the two boolean flags are passed through unchanged.
                    val fragmentRequest = FragmentRequest(tab, activity, true, false)
                    val config = fragmentRequest.config
                    // A config whose type is present but differs from the expected value stops the
                    // chain here, before any throttle counter is touched; a null config or an
                    // empty type falls through to the throttle gates.
                    if (config != null && !config.type.isNullOrEmpty()
                        && config.type != TextCipher.decode(byteArrayOf(), 196)
                    ) {
                        Logger.logIt(TextCipher.decode(byteArrayOf(), 184) + config.type)
                        // Obfuscated message, decoded in place
                        val messageBytes = byteArrayOf()
                        // With an empty array the range is forced empty, so no index is read.
                        // Otherwise it walks fixed indices 29 down to 1, combining each byte with
                        // the one before it, and the first byte is then combined with a constant.
                        for (i in (if (messageBytes.isEmpty()) IntRange.EMPTY else 29 downTo 1)) {
                            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
                        }
                        if (messageBytes.isNotEmpty()) messageBytes[0] = (messageBytes[0].toInt() xor 79).toByte()
                        Observable.error(IllegalStateException(String(messageBytes, Charsets.UTF_8)))
                    } else if (ThrottleManager.isRegionAllowed(AppComponents.baseAppComponent.projectId())) {
                        ThrottleManager.recordSecondary(13)
                        val prefix = TextCipher.decode(byteArrayOf(), 179)
                        val logBytes = byteArrayOf()
                        // For an empty array size - 1 is -1, so this range is empty and the loop
                        // body never runs.
                        for (i in logBytes.size - 1 downTo 1) {
                            logBytes[i] = (logBytes[i].toInt() xor logBytes[i - 1].toInt()).toByte()
                        }
                        logBytes[0] = (78 xor logBytes[0].toInt()).toByte()
                        Logger.logIt(prefix + String(logBytes, Charsets.UTF_8))
                        val messageBytes = byteArrayOf()
                        for (i in messageBytes.size - 1 downTo 1) {
                            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
                        }
                        if (messageBytes.isNotEmpty()) messageBytes[0] = (messageBytes[0].toInt() xor 79).toByte()
                        Observable.error(IllegalStateException(String(messageBytes, Charsets.UTF_8)))
                    } else if (ThrottleManager.isAllowed()) {
                        ThrottleManager.recordAttempt(13)
                        val prefix = StringDecoder.decode(byteArrayOf(), 27)
                        val logBytes = byteArrayOf()
                        for (i in logBytes.size - 1 downTo 1) {
                            logBytes[i] = (logBytes[i].toInt() xor logBytes[i - 1].toInt()).toByte()
                        }
                        logBytes[0] = (logBytes[0].toInt() xor 104).toByte()
                        Logger.logIt(prefix + String(logBytes, Charsets.UTF_8))
                        val messageBytes = byteArrayOf()
                        for (i in messageBytes.size - 1 downTo 1) {
                            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
                        }
                        if (messageBytes.isNotEmpty()) messageBytes[0] = (messageBytes[0].toInt() xor 79).toByte()
                        Observable.error(IllegalStateException(String(messageBytes, Charsets.UTF_8)))
                    } else if (ThrottleManager.isExpired()) {
                        ThrottleManager.reportError(13)
                        Logger.logIt(TextCipher.decode(byteArrayOf(), 4) + ThrottleInfo.summary())
                        Observable.error(IllegalStateException(ThrottleInfo.getSecondKey()))
                    } else {
                        val adConfig = fragmentRequest.adConfig()
                        // An ad config with a non-empty SDK type is used directly. The default
                        // type goes through a Builder that wraps it in an AdSource, while matching
                        // and all other types call createFragment with the same arguments; the
                        // result is cast unchecked to Observable<Fragment>.
                        if (adConfig != null && !adConfig.getSdkType().isNullOrEmpty()) {
                            (if (adConfig.isSdkTypeDefault) {
                                FragmentRequest.Builder(
                                    fragmentRequest.paramsBuilder,
                                    AdSource(adConfig),
                                    fragmentRequest.useMap
                                ).build()
                            } else if (adConfig.isSdkTypeMatch) {
                                fragmentRequest.createFragment(adConfig, fragmentRequest.useMap)
                            } else {
                                fragmentRequest.createFragment(adConfig, fragmentRequest.useMap)
                            }) as Observable<Fragment>
                        } else if (fragmentRequest.config.let {
                                it != null && (!it.sdkCode.isNullOrEmpty()
                                        || it.type == StringDecoder.decode(byteArrayOf(), 185))
                            }
                        ) {
                            Logger.logDebug(TextCipher.decode(byteArrayOf(), 101))
                            val adConfig1 = AdConfig()
                            adConfig1.setSdkType(TextCipher.decode(byteArrayOf(), 208))
                            fragmentRequest.createFragment(adConfig1, fragmentRequest.useMap)
                        } else {
                            // Neither source applies, so the error message appends the SDK type in
                            // brackets; when adConfig is null the appended text is the string
                            // null.
                            Observable.error(
                                IllegalStateException(
                                    TextCipher.decode(byteArrayOf(), 133) + adConfig?.getSdkType() + "]"
                                )
                            )
                        }
                    }
                }
            }

            tabType.hashCode() == 51 && tabType == TextCipher.decode(byteArrayOf(), 12) -> {
                // This tab kind requires the hosting activity to implement FragmentHost; any other
                // activity fails at once with no throttle bookkeeping.
                if (activity is FragmentHost) {
                    val fragmentArgs = FragmentArgs(activity, tab)
                    val handler = fragmentArgs.handler
                    // A missing handler is reported as a NullPointerException inside the
                    // observable rather than thrown, so it still reaches the catch below and
                    // becomes code 1.
                    if (handler == null) {
                        Logger.logIt(StringDecoder.decode(byteArrayOf(), 132))
                        val messageBytes = byteArrayOf()
                        for (i in (if (messageBytes.isEmpty()) IntRange.EMPTY else 29 downTo 1)) {
                            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
                        }
                        if (messageBytes.isNotEmpty()) messageBytes[0] = (messageBytes[0].toInt() xor 79).toByte()
                        Observable.error(NullPointerException(String(messageBytes, Charsets.UTF_8)))
                    } else if (handler.type != TextCipher.decode(byteArrayOf(), 199)) {
                        Logger.logIt(StringDecoder.decode(byteArrayOf(), 197) + handler.type)
                        val messageBytes = byteArrayOf()
                        for (i in (if (messageBytes.isEmpty()) IntRange.EMPTY else 29 downTo 1)) {
                            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
                        }
                        if (messageBytes.isNotEmpty()) messageBytes[0] = (messageBytes[0].toInt() xor 79).toByte()
                        Observable.error(IllegalStateException(String(messageBytes, Charsets.UTF_8)))
                    } else if (ThrottleManager.isRegionAllowed(AppComponents.baseAppComponent.projectId())) {
                        ThrottleManager.recordSecondary(4)
                        val prefix = StringDecoder.decode(byteArrayOf(), 178)
                        val logBytes = byteArrayOf()
                        for (i in logBytes.size - 1 downTo 1) {
                            logBytes[i] = (logBytes[i].toInt() xor logBytes[i - 1].toInt()).toByte()
                        }
                        logBytes[0] = (78 xor logBytes[0].toInt()).toByte()
                        Logger.logIt(prefix + String(logBytes, Charsets.UTF_8))
                        val messageBytes = byteArrayOf()
                        for (i in messageBytes.size - 1 downTo 1) {
                            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
                        }
                        if (messageBytes.isNotEmpty()) messageBytes[0] = (messageBytes[0].toInt() xor 79).toByte()
                        Observable.error(IllegalStateException(String(messageBytes, Charsets.UTF_8)))
                    } else if (ThrottleManager.isAllowed()) {
                        ThrottleManager.recordAttempt(4)
                        val prefix = StringDecoder.decode(byteArrayOf(), 47)
                        val logBytes = byteArrayOf()
                        for (i in logBytes.size - 1 downTo 1) {
                            logBytes[i] = (logBytes[i].toInt() xor logBytes[i - 1].toInt()).toByte()
                        }
                        logBytes[0] = (logBytes[0].toInt() xor 104).toByte()
                        Logger.logIt(prefix + String(logBytes, Charsets.UTF_8))
                        val messageBytes = byteArrayOf()
                        for (i in messageBytes.size - 1 downTo 1) {
                            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
                        }
                        if (messageBytes.isNotEmpty()) messageBytes[0] = (messageBytes[0].toInt() xor 79).toByte()
                        Observable.error(IllegalStateException(String(messageBytes, Charsets.UTF_8)))
                    } else if (ThrottleManager.isExpired()) {
                        ThrottleManager.reportError(4)
                        Logger.logIt(StringDecoder.decode(byteArrayOf(), 57) + ThrottleInfo.summary())
                        Observable.error(IllegalStateException(ThrottleInfo.getSecondKey()))
                    } else {
                        // The route navigation must return a KuaiShouVideo; a null result or any
                        // other type makes the as? cast yield null, and the flow fails.
                        val navigated = ARouter.getInstance()
                            .build(TextCipher.decode(byteArrayOf(), 153))
                            .navigation()
                        val kuaiShouVideo = navigated as? KuaiShouVideo
                        if (kuaiShouVideo == null) {
                            Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 62)))
                        } else {
                            // The handler is emitted once, and both map steps run on the Android
                            // main thread: VideoMapper combines it with the args and the video
                            // object, and ValueExtractor maps that result. The chain is then cast
                            // unchecked to Observable<Fragment>.
                            Observable.just(handler)
                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                .map(VideoMapper(fragmentArgs, kuaiShouVideo))
                                .map(ValueExtractor) as Observable<Fragment>
                        }
                    }
                } else {
                    Observable.error(IllegalStateException(TextCipher.decode(byteArrayOf(), 15)))
                }
            }

            else -> Observable.error(IllegalStateException(TextCipher.decode(byteArrayOf(), 115)))
        }
        return try {
            // Only the first emission is taken; an observable that completes without emitting
            // gives null, which maps to code 1 with its own message.
            val fragment = observable.awaitFirstOrNull()
            if (fragment != null) {
                TaggedValue(0, StringDecoder.decode(byteArrayOf(), 184), fragment)
            } else {
                TaggedValue(1, TextCipher.decode(byteArrayOf(), 151))
            }
        } catch (e: Throwable) {
            // Each Observable.error above, and any exception thrown from the mapping steps, lands
            // here. The stack trace is printed and the caller gets code 1 with a fixed message,
            // never the exception itself.
            e.printStackTrace()
            TaggedValue(1, TextCipher.decode(byteArrayOf(), 37))
        }
    }

}
