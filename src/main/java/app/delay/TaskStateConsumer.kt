/*
 * Receives ad status results for one task key and logs each under the view model's tag. For one
 * status it also posts whether that key's ad is cached.
 */
package app.delay

import ad.request.loader.impl.FeedAdLoader
import app.ad.nativead.model.AdStatusResult
import app.base.log.LogFactory as EngineFactory
import app.media.model.DialogCallback
import app.media.model.TaggedValue
import support.strings.StringDecoder
import kotlin.text.Charsets

class TaskStateConsumer<T>(val viewModel:PopupScenesViewModel,val taskKey:String) :
    DialogCallback<AdStatusResult<*>> {
    override fun accept(t: AdStatusResult<*>) {
        val logger = EngineFactory.createLogger()
        // XOR-chained log text, decoded at runtime
        val bytes = byteArrayOf()
        for (i in (if (bytes.isEmpty()) IntRange.EMPTY else 25 downTo 1)) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (58 xor bytes[0].toInt()).toByte()
        logger.log("${PopupScenesViewModel.logTag} ${String(bytes, Charsets.UTF_8)}$t")
        // The status is matched by enum position, so reordering that enum changes which status
        // triggers the post.
        if(t.status.ordinal==2){
            // The cache state is read at the moment this status arrives and is posted with tag 0.
            viewModel.adResult.post(TaggedValue(0,StringDecoder.decode(byteArrayOf(), 184),
                FeedAdLoader.getInstance().isAdCached(taskKey)))
        }
    }
}
