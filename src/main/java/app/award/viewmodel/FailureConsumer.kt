/*
 * Handles a failed config load. It falls back to a default BgSlotConfig, sets pageSize and
 * isLoading from it, posts a string plus pageSize to errorMessage, then logs the error's message.
 */
package app.award.viewmodel

import support.strings.StringDecoder
import app.background.model.BgSlotConfig
import o000OO0O.oOOoOOOo.oOo00OoO_2
import io.reactivex.rxjava3.functions.Consumer

class FailureConsumer(private val viewModel: AwardViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.session = BgSlotConfig()
        viewModel.pageSize =
            viewModel.session.size
        viewModel.isLoading.post(
            viewModel.session.enabled)

        viewModel.errorMessage.post(
            StringDecoder.getAgencyCode(byteArrayOf(), 72) + viewModel.pageSize)
        viewModel.logger.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 91) + error.message)
    }
}
