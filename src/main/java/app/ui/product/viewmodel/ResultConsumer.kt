/*
 * Turns the stored JSON string into level and step values. Empty input, or a config from a
 * different day, yields the default level with 30 steps; otherwise the parsed config and its
 * retryCount are posted.
 */
package app.ui.product.viewmodel

import app.splash.anim.DateUtils
import lottery.ad.ui.config.RefreshConfig
import io.reactivex.rxjava3.functions.Consumer
import app.base.di.AppComponentHolder

class ResultConsumer(private val viewModel: ProductViewModel) : Consumer<String> {
    override fun accept(result: String) {
        if (result.isNotEmpty()) {
            //从本保中获取等级数据
            val levelData = AppComponentHolder.baseAppComponent.gson.fromJson(
                result,
                RefreshConfig::class.java
            )
            if (DateUtils.isDifferentDay(levelData.timestamp)) {   //第二天重新开始
                viewModel.levelData.postValue(viewModel.createDefaultLevel())//增加默认配置
                viewModel.stepData.postValue(30)
            } else {
                viewModel.levelData.postValue(levelData)
                // The saved config's retryCount becomes the step count for the same day.
                viewModel.stepData.postValue(levelData.retryCount)
            }
        } else {   //无配置信息
            viewModel.levelData.postValue(viewModel.createDefaultLevel())//增加默认配置
            viewModel.stepData.postValue(30)
        }
    }
}
