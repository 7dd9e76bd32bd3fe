package app.award.viewmodel

import support.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer as o0Oo0oo

class ErrorConsumer(private val viewModel: AwardViewModel) : o0Oo0oo<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.logger.log(StringDecoder.getAgencyCode(byteArrayOf(), 248) + error.message)
    }
}
