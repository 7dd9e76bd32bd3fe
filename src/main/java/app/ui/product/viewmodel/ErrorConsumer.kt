/*
 * Handles a failed load by showing an error with the throwable's message, then posting the default
 * level so the screen still has a configuration.
 */
package app.ui.product.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import support.strings.StringDecoder

class ErrorConsumer(private val viewModel: ProductViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.getToaster().error(StringDecoder.decode(byteArrayOf(), 24) + throwable.message)
        //增加默认配置
        viewModel.levelData.postValue(viewModel.createDefaultLevel())
    }
}
