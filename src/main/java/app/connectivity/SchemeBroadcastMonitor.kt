/*
 * Listens for a single broadcast action through a receiver registered on the application context,
 * and republishes the scheme-specific part of each matching intent's data URI through an emitter.
 * register() builds the filter from an action and a data scheme, and must run before any event can
 * arrive. The receiver then compares the action with a decoded string, logs the scheme part along
 * with a boolean extra, and drops the event when that extra is true.
 */
package app.connectivity

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.base.log.LogFactory as Tags
import app.base.di.AppComponentHolder as AppComponent
import app.codec.builder.helper.ByteDecoderHelper as StringAppender
import app.util.text.codec.bytes.ByteStringDecoder
import support.live.Emitter
import support.strings.StringDecoder
import shared.lazy.core.delegate.LazyFactory

/**
 * Registers a broadcast receiver and emits the scheme-specific part of matching broadcasts.
 */
internal object SchemeBroadcastMonitor : ReceiverRegistrar() {

    /**
     * Resolved on the first read of context, so the component holder is first touched when
     * register() runs.
     */
    private val contextLazy: Lazy<Application> = LazyFactory.lazy {
        AppComponent.baseAppComponent.application
    }

    /**
     * lastMessage returns this same instance, so subscribers of either property see the same
     * emissions.
     */
    val pendingPackages = Emitter<String>()

    // the package events, as the triggers read them
    val lastMessage: Emitter<String> get() = pendingPackages

    private val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent or a null action ends handling with nothing logged.
            intent ?: return
            val action = intent.action ?: return
            val isMatchingAction = action == ByteStringDecoder.decode(
                byteArrayOf(),
                195
            )

            if (isMatchingAction) {
                val uri = intent.data
                val schemePart = uri?.schemeSpecificPart
                val extraFlag = intent.getBooleanExtra(StringDecoder.decode(byteArrayOf(), 238), false)
                val logger = Tags.createLogger()
                val builder = StringBuilder()
                StringAppender.appendDecoded(byteArrayOf(), 34, builder, schemePart)
                logger.log(
                    builder.append(ByteStringDecoder.decode(byteArrayOf(), 253))
                        .append(extraFlag)
                        .toString()
                )
                // When the extra is true, the event is tracked and never reaches the emitter.
                if (extraFlag) {
                    Tags.createLogger()
                        .track(ByteStringDecoder.decode(byteArrayOf(), 171))
                    return
                }
                // A null data URI or an empty scheme part emits nothing.
                if (!schemePart.isNullOrEmpty()) {
                    pendingPackages.emit(schemePart)
                }
            }
        }
    }

    override fun register() {
        val filter = IntentFilter()
        filter.addAction(
            StringDecoder.decode(
                byteArrayOf(),
                227
            )
        )
        filter.addDataScheme(StringDecoder.decode(byteArrayOf(), 108))
        // The receiver is registered on the application context, so it is not tied to any
        // activity.
        context.registerReceiver(receiver, filter)
    }

    val context: Application get() = contextLazy.value
}
