/*
 * Holds two weighted pickers: one of tab labels taken from decoded strings and one of award types.
 * Each picker is built by a lambda given to LazyFactory.create, which adds items with integer
 * weights and returns the filled picker, exposed through the standard Lazy interface.
 */
package app.background.config

import app.bootstrap.WeightedPicker
import app.common.text.LookupStrings
import com.mc.cpyr.lib_common.dialog.GameAwardType
import shared.lazy.core.delegate.LazyFactory
import support.strings.StringDecoder

class BgLazyConfig {
    /**
     * tab 按权重配置
     */
    val tabItems: Lazy<WeightedPicker<String>> = LazyFactory.create {
        val config = WeightedPicker<String>()
        // The five tab weights add up to 130, so the last entry's 70 outweighs the other four
        // combined.
        config.addItem(WeightedPicker.WeightedItem(LookupStrings.decode(byteArrayOf(), 139)), 10)
        config.addItem(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 93)), 10)
        config.addItem(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 85)), 20)
        config.addItem(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 229)), 20)
        config.addItem(WeightedPicker.WeightedItem(LookupStrings.decode(byteArrayOf(), 119)), 70)
        config
    }

    /**
     * 奖励类型按权重配置
     */
    val awardTypes: Lazy<WeightedPicker<GameAwardType>> = LazyFactory.create {
        val config = WeightedPicker<GameAwardType>()
        // The award weights add up to 100, here split as 20, 40 and 40.
        config.addItem(WeightedPicker.WeightedItem(GameAwardType.REDPACKET), 20)
        config.addItem(WeightedPicker.WeightedItem(GameAwardType.GIFTBAG), 40)
        config.addItem(WeightedPicker.WeightedItem(GameAwardType.GOLD), 40)
        config
    }

}
