/*
 * Handles a successful config load. It stores the config in the view model, copies its size into
 * pageSize, posts its enabled flag to isLoading, and posts a string followed by pageSize to
 * errorMessage. A null config is replaced by a default BgSlotConfig and handled the same way, with
 * a different leading string.
 */
package app.award.viewmodel

import support.strings.StringDecoder
import app.background.model.BgSlotConfig
import o000OO0O.oOOoOOOo.oOo00OoO_2
import io.reactivex.rxjava3.functions.Consumer

class DataConsumer(private val viewModel: AwardViewModel) : Consumer<BgSlotConfig?> {
    override fun accept(config: BgSlotConfig?) {
        if (config != null) {
            viewModel.session = config
            viewModel.pageSize = config.size
            viewModel.isLoading.post(config.enabled)

            viewModel.errorMessage.post(
                oOo00OoO_2.oOOooOo0(byteArrayOf(), 210) + viewModel.pageSize)
        } else {
            viewModel.session = BgSlotConfig()
            viewModel.pageSize =
                viewModel.session.size
            viewModel.isLoading.post(
                viewModel.session.enabled)

            viewModel.errorMessage.post(
                StringDecoder.getAgencyCode(byteArrayOf(), 107) + viewModel.pageSize)
        }
    }
}
