/*
 * Requests the app config with a force flag that is false only on the first run in the process,
 * because onComplete bumps a shared counter after every run. getTimeout works out how long until
 * the next fetch from a stored last-update time and a delay taken from config params.
 */
package app.config.delay

import app.account.data.AppConfigManager
import app.core.common.state.toggle.BaseToggleState
import app.config.model.ConfigStore
import app.file.util.PrefsStore
import app.image.log.LogHelper
import app.core.common.module.fragment.FragmentTag as AppSettings
import app.common.text.LookupStrings
import support.strings.StringDecoder

/**
 * 应用配置刷新工作器
 */
internal class ConfigFetchScheduler : BaseToggleState() {

    companion object {
        /**
         * 执行次数计数 - 大于 0 时请求配置会强制刷新
         */
        private var forceRefresh = 0

    }

    // ========== BaseToggleState 实现 ==========

    /**
     * 执行配置刷新操作
     * @return 配置请求的结果
     */
    override suspend fun doWork(): Boolean {
        LogHelper.log(
            AppSettings,
            StringDecoder.decode(byteArrayOf(), 89),
            LookupStrings.decode(byteArrayOf(), 113) + forceRefresh
        )
        return AppConfigManager.getInstance().requestConfig(forceRefresh > 0)
    }

    override fun onComplete(result: Boolean) {
        // Increments whatever the result, so even a failed first request makes every later one
        // forced.
        forceRefresh++
    }

    /**
     * 超时时间
     */
    override fun getTimeout(attempt: Int): Long {
        // 上次配置更新的时间戳
        val lastUpdate =
            PrefsStore.getLong2(LookupStrings.decode(byteArrayOf(), 180), 0L)
        val currentTimeMillis = System.currentTimeMillis()

        // 从应用配置参数中读取自定义延迟（秒），缺失时使用默认值
        val delayKey = LookupStrings.decode(byteArrayOf(), 112)
        val customDelayRaw = ConfigStore.params?.get(delayKey) ?: ""

        // 默认 21600 秒（6 小时）
        val delaySeconds = customDelayRaw.toLongOrNull() ?: 21600L
        val delay = delaySeconds * 1000L

        // 计算实际超时时间
        val elapsedTime = currentTimeMillis - lastUpdate
        // With a 6-hour delay and 2 hours elapsed, this gives 4 hours. Once the delay has passed,
        // or when no time is stored (0), it gives the full 6 hours.
        val timeout = if (elapsedTime <= delay) {
            delay - elapsedTime
        } else {
            delay
        }

        return timeout
    }
}
