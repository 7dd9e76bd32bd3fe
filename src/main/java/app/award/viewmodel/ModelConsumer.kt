package app.award.viewmodel

import app.base.common.core.model.result.SaveResult
import io.reactivex.rxjava3.functions.Consumer

object ModelConsumer : Consumer<SaveResult> {
    override fun accept(result: SaveResult) {
        // The result is not used.
    }
}
