package app.award.viewmodel

import support.strings.StringDecoder
import o0OO0oO.oo0oOo0.oo0oOo0.OOOO.o0Oo0oo

class ErrorConsumer(private val viewModel: AwardViewModel) : o0Oo0oo<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.logger.log(StringDecoder.getAgencyCode(byteArrayOf(), 248) + error.message)
    }
}
