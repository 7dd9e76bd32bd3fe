package app.award.viewmodel

import support.strings.StringDecoder
import app.background.model.BgSlotConfig
import o000OO0O.oOOoOOOo.oOo00OoO_2
import o0OO0oO.oo0oOo0.oo0oOo0.OOOO.o0Oo0oo

class DataConsumer(private val viewModel: AwardViewModel) : o0Oo0oo<BgSlotConfig?> {
    override fun accept(config: BgSlotConfig?) {
        if (config != null) {
            viewModel.session = config
            viewModel.pageSize = config.size
            viewModel.isLoading.o000OO0O(config.enabled)

            viewModel.errorMessage.o000OO0O(
                oOo00OoO_2.oOOooOo0(byteArrayOf(), 210) + viewModel.pageSize)
        } else {
            viewModel.session = BgSlotConfig()
            viewModel.pageSize =
                viewModel.session.size
            viewModel.isLoading.o000OO0O(
                viewModel.session.enabled)

            viewModel.errorMessage.o000OO0O(
                StringDecoder.getAgencyCode(byteArrayOf(), 107) + viewModel.pageSize)
        }
    }
}
