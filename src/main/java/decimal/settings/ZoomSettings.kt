/*
 * Holds a numeric setting's current and default values, bounds and step size, and loads them once
 * from a cached JSON payload. loadValue returns currentValue at once when it is non-zero.
 * Otherwise it reads the cache store, maps the result to AwardPayload and handles it on the main
 * thread. It parses the text, unit, maximum and limit fields, each with a fallback, sets the step
 * through applyDecimal, posts to valueObservable and then calls the callback. A null payload or
 * any error sets defaultValue. selectMapper picks primaryMapper or no mapper from the source
 * enum's ordinal.
 */
package decimal.settings

import app.data.repository.local.kv.store.cache.CacheStore as ConfigRepository
import app.base.di.baseAppComponent
import app.base.log.LogFactory
import app.json.JsonDecoder
import app.splash.anim.SourceManager
import app.common.text.LookupStrings
import com.mc.cpyr.lib_common.game.bank.Decimal
import support.live.Emitter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import support.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class ZoomSettings() {
    /**
     * Receives a value only on the successful-payload path; the null-payload and error paths do
     * not post.
     */
    val valueObservable = Emitter<Float>()
    var defaultValue = 0F
    /**
     * Zero means "not loaded", so a loaded value of 0 makes the next loadValue query the cache
     * again.
     */
    var currentValue = 0F
    var stepSize = 0F
    /**
     * When this is null, loadValue neither loads nor calls its callback.
     */
    var cache: CompositeDisposable? = CompositeDisposable()
    val gson = baseAppComponent.gson()

    var primaryMapper: BoundedCache? = null
    /**
     * Only selectMapper assigns this.
     */
    var currentMapper: BoundedCache? = null

    var maxValue = 100F
    /**
     * Both bounds start at 100 and keep their previous value when the payload field is null or
     * cannot be parsed.
     */
    var minValue = 100F
    var precision = Decimal.THREE_DECIMAL

    companion object {

        // 类加载时先解码一次数值日志前缀
        init {
            StringDecoder.decode(byteArrayOf(), 157)
        }

        /** 按精度的枚举序号设置步长 */
        fun applyDecimal(settings: ZoomSettings, decimal: Decimal) {
            // The step is chosen by enum position, not by constant, so reordering Decimal changes
            // it. For example, ordinal 2 gives 100, and any ordinal above 3 throws.
            val result = when (decimal.ordinal) {
                0 -> 0F
                1 -> 10F
                2 -> 100F
                3 -> 1000F
                else -> throw NoWhenBranchMatchedException()
            }
            settings.stepSize = result

        }
    }

    fun loadValue(callback: (Float) -> Unit) {

        if (this.currentValue != 0f) {
            callback(this.currentValue)
            return
        }

        this.cache?.let { cache ->
            val cacheKey = LookupStrings.decode(byteArrayOf(), 107)

            // The subscription is asynchronous, so the callback runs later on the main thread, not
            // within this call.
            val disposable = ConfigRepository.instance()
                .load(cacheKey)
                .map(JsonDecoder(cacheKey, AwardPayload::class.java))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<AwardPayload?> { payload ->
                    if (payload != null) {

                        var tempDefaultValue = 0F
                        try {
                            // Null text gives defaultValue. Text such as "abc" throws
                            // NumberFormatException, and the catch below also falls back to
                            // defaultValue.
                            tempDefaultValue = payload.displayText?.toFloat() ?: defaultValue
                        } catch (e: Exception) {
                            getLogger().debug(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    23
                                ) + e.message
                            )
                            tempDefaultValue = defaultValue
                        }
                        currentValue = tempDefaultValue

                        // A unit that matches no Decimal falls back to THREE_DECIMAL.
                        val unitType = Decimal.values().find { unitType ->
                            unitType.unit == payload.unitType
                        } ?: Decimal.THREE_DECIMAL
                        ZoomSettings.applyDecimal(this, unitType)

                        // 解析最大值
                        maxValue = try {
                            // The upper bound comes from maxValue, the lower bound below comes
                            // from the limit field.
                            payload.maxValue?.toFloat() ?: maxValue
                        } catch (e: Exception) {

                            getLogger().debug(
                                LookupStrings.decode(
                                    byteArrayOf(),
                                    84
                                ) + e.message
                            )
                            maxValue
                        }

                        // 解析最小值
                        minValue = try {
                            payload.limit?.toFloat() ?: minValue
                        } catch (e: Exception) {

                            getLogger().debug(
                                LookupStrings.decode(
                                    byteArrayOf(),
                                    135
                                ) + e.message
                            )
                            minValue
                        }

                        // Observers get the value before the callback runs.
                        valueObservable.post(currentValue)

                        getLogger().debug(StringDecoder.decode(byteArrayOf(), 157) + currentValue)

                        callback(currentValue)
                    } else {
                        // With a null payload, the bounds and step keep their previous values.
                        currentValue = defaultValue
                        callback(defaultValue)
                    }
                }, Consumer<Throwable> { throwable ->
                    getLogger().error(
                        StringDecoder.decode(
                            byteArrayOf(),
                            75
                        ) + throwable.message
                    )

                    // Load or JSON-mapping failures end here. If defaultValue is 0, the next call
                    // retries the cache.
                    currentValue = defaultValue
                    callback(defaultValue)
                })

            // Disposing the container cancels a pending load, so the callback never fires.
            cache.add(disposable)
        }
    }

    /**
     * Ordinals outside 0 to 5 leave currentMapper unchanged and return its previous value.
     */
    fun selectMapper(): BoundedCache? {

        // 类型序号 0 到 4 使用主映射，5 不使用映射
        when (SourceManager.source.ordinal) {
            0, 1, 2, 3, 4 -> {
                currentMapper = this.primaryMapper
            }

            5 -> currentMapper = null
        }
        return currentMapper
    }

    fun getLogger(): LogFactory.HomeTracker {

        // The logger is looked up by tag on every call and is not stored in a field.
        val logger = LogFactory.forTag(
            StringDecoder.decode(
                byteArrayOf(),
                187
            )
        )
        return logger
    }

}
