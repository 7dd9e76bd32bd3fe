/*
 * Casts its input to SaveResult, so any other type throws ClassCastException, and maps it to an
 * already completed Completable.
 */
package app.bootstrap

import app.base.common.core.model.result.SaveResult
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Completable

object ConfigValueMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        (t as SaveResult)
        return Completable.complete()
    }
}
