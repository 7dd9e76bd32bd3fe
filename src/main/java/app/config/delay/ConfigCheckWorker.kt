/*
 * Checks three pieces of state (the app config, the latest query condition and the auto config
 * record) and schedules a separate job for each one that is null or flagged as an error. The jobs
 * are scheduled on the IO dispatcher with delays of 0, 1 and 2 seconds, so the config fetch is
 * queued ahead of the proxy rebuild and the delay refresh. The enabled property reuses the same
 * three checks, so it is true exactly when doWork would schedule at least one job.
 */
package app.config.delay

import app.account.data.AppConfigManager
import app.core.common.state.toggle.BaseToggleState
import app.image.log.LogHelper
import app.core.common.module.fragment.FragmentTag as AppSettings
import com.vellafen.api.manager.worker.ProxyWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.common.text.LookupStrings
import support.strings.StringDecoder
import ad.request.loader.impl.QueryBuilder
import app.config.delay.VersionCheckGate as RefreshListener
import java.util.concurrent.TimeUnit

/**
 * 应用配置检查工作器
 *
 * 功能：检查 AppConfig、代理数据和 ActionRecord，缺失或异常时调度对应的工作器
 */
internal class ConfigCheckWorker : BaseToggleState() {

    // ========== BaseToggleState 实现 ==========

    override suspend fun doWork(): Boolean {

        // ========== 配置刷新调度 ==========

        // 如果需要刷新配置，在 IO 线程立即调度配置获取
        if (needsConfigRefresh()) {
            LogHelper.log(
                AppSettings,
                LookupStrings.decode(byteArrayOf(), 114),
                StringDecoder.decode(byteArrayOf(), 49)
            )
            // Zero delay puts the config fetch first, and the proxy and delay jobs follow at 1 and
            // 2 seconds.
            withContext(Dispatchers.IO) {
                ProxyWorker.schedule(ConfigFetchScheduler::class.java, TimeUnit.SECONDS.toMillis(0))
            }
        }

        // ========== 代理重建调度 ==========

        // 如果代理为空，在 IO 线程 1 秒后调度代理任务
        if (isProxyUnset()) {
            LogHelper.log(
                AppSettings,
                StringDecoder.decode(byteArrayOf(), 110),
                StringDecoder.decode(byteArrayOf(), 164)
            )
            withContext(Dispatchers.IO) {
                ProxyWorker.schedule(
                    ProxyManager::class.java,
                    TimeUnit.SECONDS.toMillis(1)
                )
            }
        }

        // ========== 延迟信息刷新调度 ==========

        // 如果需要刷新延迟，在 IO 线程 2 秒后调度刷新任务
        if (needsDelayRefresh()) {
            LogHelper.log(
                AppSettings,
                LookupStrings.decode(byteArrayOf(), 159),
                StringDecoder.decode(byteArrayOf(), 95)
            )
            withContext(Dispatchers.IO) {
                ProxyWorker.schedule(RefreshListener::class.java, TimeUnit.SECONDS.toMillis(2))
            }
        }

        // Returns true even when no job was scheduled, so the result never reflects the checks.
        return true
    }

    /**
     * The attempt number is ignored, so every attempt gets the same 30-second limit.
     */
    override fun getTimeout(attempt: Int): Long = 30000L

    /**
     * 是否启用-当任一检查返回 true 时启用
     */
    override val enabled: Boolean
        get() = needsConfigRefresh() || isProxyUnset() || needsDelayRefresh()

    // ========== 配置检查方法 ==========

    /**
     * 判断是否需要刷新配置
     * @return 配置为空或异常时返回 true
     */
    private fun needsConfigRefresh(): Boolean {
        // A null value means no config has been loaded yet, and an error response is treated the
        // same way.
        val configResponse = AppConfigManager.getInstance().config.value
        return configResponse == null || configResponse.isError
    }

    /**
     * 判断代理是否为空
     * @return 代理为空时返回 true
     */
    private fun isProxyUnset(): Boolean {
        // Only a null latest condition counts as unset.
        return QueryBuilder.getInstance().conditions.latest() == null
    }

    /**
     * 判断是否需要刷新延迟
     * @return 延迟信息为空或异常时返回 true
     */
    private fun needsDelayRefresh(): Boolean {
        val actionRecord = AppConfigManager.getInstance().getAutoConfig()
        return actionRecord == null || actionRecord.isError
    }

}
