/*
 * Logs a string followed by the error's message through the view model's logger and changes no
 * state.
 */
package app.award.viewmodel

import support.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(private val viewModel: AwardViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.logger.log(StringDecoder.getAgencyCode(byteArrayOf(), 248) + error.message)
    }
}
