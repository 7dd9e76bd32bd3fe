package app.award.viewmodel

import app.base.common.core.model.result.SaveResult
import io.reactivex.rxjava3.functions.Consumer as o0Oo0oo

object ModelConsumer : o0Oo0oo<SaveResult> {
    override fun accept(result: SaveResult) {
        // The result is not used.
    }
}
