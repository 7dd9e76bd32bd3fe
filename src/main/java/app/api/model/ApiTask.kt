/*
 * Server-sent task descriptors that Gson fills from the "type" and "mt" keys and that decide
 * whether a background job must run now. dispatch compares the task's marker with the type tag of
 * a response cached by AppConfigManager. When they differ, it schedules a job through ProxyWorker.
 * The type chooses both which cached response is read and which job class is scheduled.
 */
package app.api.model

import com.google.gson.annotations.SerializedName
import app.account.data.AppConfigManager
import app.config.delay.ConfigFetchScheduler
import app.config.delay.VersionCheckGate
import app.codec.builder.helper.ByteDecoderHelper
import app.common.text.LookupStrings
import support.strings.StringDecoder
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit

/**
 * 异步任务对象，用于接口响应中触发特定的异步任务。
 * 包含任务类型和任务标记。
 */
class ApiTask {
    /**
     * 任务类型标识，不同类型触发不同的异步操作。
     */
    @SerializedName("type")
    val type: String = ""

    /**
     * 任务标记，与缓存响应中的 mT 比较。
     */
    @SerializedName("mt")
    private val method: String = ""

    /**
     * 根据任务类型分发任务：缓存响应的 mT 与本任务标记不一致时，立即调度对应的后台任务。
     */
    fun dispatch() {
        // 标记不能解析为正数时不处理
        if ((method.toLongOrNull() ?: 0L) <= 0L) return
        // 根据任务类型执行不同的异步操作
        when (type) {
            // Each branch key is a decoded constant, so a type matching none of them falls through
            // silently.
            LookupStrings.decode(byteArrayOf(), 204) -> {
                val response = AppConfigManager.getInstance().getActionRecordResponse()
                // The marker stays a string here, so "07" and a cached "7" differ and trigger a
                // job. A null cached response also compares unequal, so it schedules. A marker
                // such as "abc", "0" or "-3" never reaches this point.
                if (response?.typeTag != method) {
                    // A delay of zero seconds converts to 0 milliseconds, so the job is queued to
                    // run at once rather than deferred.
                    ProxyWorker.schedule(ConfigFetchScheduler::class.java, TimeUnit.SECONDS.toMillis(0L))
                }

            }

            StringDecoder.decode(byteArrayOf(), 174) -> {
                val response = AppConfigManager.getInstance().getAppConfigResponse()
                if (response?.typeTag != method) {
                    ProxyWorker.schedule(VersionCheckGate::class.java, TimeUnit.SECONDS.toMillis(0L))
                }
            }

            // Tasks of this type are recognised but start no job and read no cached response.
            LookupStrings.decode(byteArrayOf(), 11) -> {
            }
        }
    }

    /**
     * 判断当前对象是否等于另一个任务对象。
     * 比较 type 和 method 字段。
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiTask) return false
        // Both fields take part, matching hashCode below, so tasks that differ only in marker are
        // treated as distinct in sets and maps.
        return type == other.type && method == other.method
    }

    /**
     * 生成哈希码以支持集合中的去重和查找。
     * 基于 type 和 method 字段生成。
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + method.hashCode()
        return result
    }

    /**
     * 生成异步任务对象的字符串表示，便于日志或调试。
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(LookupStrings.decode(byteArrayOf(), 203)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 18)).append(method)
        // The assembled type and marker text goes to buildWithSuffix along with a one-byte array
        // and a key. This differs from ApiResponse, which finishes through appendAndBuild.
        return ByteDecoderHelper.buildWithSuffix(byteArrayOf(-50), 231, builder)
    }

    companion object {
        // 类加载时执行的解码调用，结果不使用
        init {
            LookupStrings.decode(byteArrayOf(), 230)
            LookupStrings.decode(byteArrayOf(), 178)
            LookupStrings.decode(byteArrayOf(), 179)
            StringDecoder.decode(byteArrayOf(), 192)
        }
    }
}
