/*
 * Keeps one capped float balance and works out the steps used to raise it. A lazily built
 * ZoomSettings model holds the current value, the cap in minValue, the precision and a mapper.
 * Most methods call ensureModel first so that the model exists. computeStep draws a step from the
 * mapper and cuts it to fit below the cap. addProgress adds an amount, posts the capped total to
 * progressLiveData and passes it to saveInternalData, which stores it as JSON asynchronously.
 */
package decimal.settings

import app.util.text.TextDecoder
import app.data.repository.local.kv.store.cache.CacheStore
import app.anim.util.formatFloat
import com.mc.cpyr.lib_common.game.bank.Decimal
import kotlin.LazyThreadSafetyMode
import kotlin.math.min
import kotlin.random.Random
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import support.live.Emitter

/**
 * 数值管理
 * 对外提供api允许增加数值
 **/
class MeterPresenter private constructor() {
    /**
     * Only ensureModel sets this. addProgress reads it directly and relies on progressLiveData's
     * lazy initializer having already built it.
     */
    private lateinit var model: ZoomSettings


    /**
     * The model is built before the emitter, so the first read of this property also sets up the
     * model.
     */
    val progressLiveData: Emitter<Float> by lazy {
        ensureModel()
        Emitter<Float>()
    }


    fun getCount(): Int {
        ensureModel()
        return model.let {
            // With no mapper the count is 1. Otherwise it is a fresh random draw, so two calls can
            // return different numbers.
            val mapper = it.selectMapper() ?: return 1
            mapper.toStepIndex(it.currentValue)
        }
    }

    fun addProgress(count: Float) {
        // Nothing happens while the emitter has no value. With a current value of 85, a cap of 90
        // and a count of 10, the sum of 95 is cut to 90.
        progressLiveData.value?.let {
            val setProgress = it + count
            // 不能超过上限
            val minValue = model.minValue
            val dataValue = if (setProgress > minValue) {
                minValue
            } else {
                setProgress
            }
            progressLiveData.post(dataValue)
            // 更新数据并存储
            saveInternalData(
                    dataValue
            )
        }
    }

    // the cap addProgress keeps the balance under
    fun getLimit(): Float {
        ensureModel()
        return model.minValue
    }

    fun getProgress(): Float {
        ensureModel()
        return progressLiveData.value ?: 0F
    }

    fun getProgressText(): String {
        ensureModel()
        // 按精度格式化输出
        return formatProgress(getProgress())
    }

    fun formatProgress(value: Float): String {
        ensureModel()
        return formatFloat(value, model.precision.unit)
    }


    private fun saveInternalData(
            data: Float
    ) {
        this.model.let {
            it.currentValue = min(data, it.minValue)

            val currentValue = it.currentValue
            val formattedCurrentValue = formatFloat(currentValue, it.precision.unit)

            val awardPayload = AwardPayload(
                    maxValue = it.maxValue.toString(),
                    limit = it.minValue.toString(),
                    displayText = formattedCurrentValue,
                    unitType = it.precision.unit
            )
            val json = it.gson.toJson(awardPayload)

            // If cache is null, the safe call skips its argument and no save starts. Otherwise the
            // result is delivered on the main thread to RefreshListener, or to ErrorConsumer on
            // failure.
            it.cache?.add(
                    CacheStore.get().save(
                            TextDecoder.decode(byteArrayOf(), 112), json
                    ).observeOn(AndroidSchedulers.mainThread()
                    ).subscribe(
                            RefreshListener(it, json),
                            ErrorConsumer(it)
                    )
            )
        }
    }

    fun ensureModel() {
        if (!::model.isInitialized) {
            model = ZoomSettings().apply {
                this.defaultValue = 8.88F // 默认8.88
                this.precision = Decimal.THREE_DECIMAL // 3位小数
                ZoomSettings.applyDecimal(this, this.precision) // 步进单位强依赖于精度
                this.maxValue = 100F // 最大100
                this.minValue = 90F // 限制90
                this.primaryMapper = ProbabilityTable()  // 自定义概率表实体
                this.loadValue(NoOpFloatListener) // 默认取默认值
            }
            // This second load reports through a listener tied to this presenter. It runs after
            // the first load inside apply, which uses a no-op listener.
            model.loadValue(SliderValueListener(this@MeterPresenter))
        }
    }

    // 计算单次增加的数值
    fun computeStep(despair: Boolean = false): Float {
        ensureModel()
        val model = this.model
        // With no mapper the step is 0, not the 1-based fallback used when the table is empty.
        val mapper = model.selectMapper() ?: return 0F
        // This draw is separate from the one in getCount, and only the despair branch uses it.
        val stepIndex = model.selectMapper()?.toStepIndex(model.currentValue) ?: 1
        var stepSize: Float
        if (mapper.sliderPoints.isNotEmpty()) {
            val index = mapper.toSliderIndex(model.currentValue)
            // An index past the end is clamped to the last range.
            val newIndex = if (index > mapper.sliderPoints.size - 1) {
                mapper.sliderPoints.size - 1
            } else {
                index
            }
            // At 45 the range is 300..400. A draw of 350 with a step index of 4 gives 1400 here,
            // while the plain branch uses 350; both are then divided by model.stepSize.
            if (despair) {
                val point = mapper.sliderPoints[newIndex]
                stepSize = (point.random(Random.Default) * stepIndex).toFloat()
                stepSize /= model.stepSize
            } else {
                val point = mapper.sliderPoints[newIndex]
                stepSize = point.random(Random.Default).toFloat()
                stepSize /= model.stepSize
            }
        } else {
            model.getLogger().error(ZoomSettings::class.java.simpleName + TextDecoder.decode(byteArrayOf(), 59))
            stepSize = 1F
            stepSize /= model.stepSize
        }
        // With a cap of 90, a current value of 89.5 and a step of 1, the first test gives -0.5 and
        // fails. The headroom of 0.5 becomes the step, and at or above the cap the step is 0.
        if (model.minValue - model.currentValue - stepSize > 0f) {
            // 剩余额度足够，保持步长
        } else if (model.minValue - model.currentValue > 0f) {
            stepSize = model.minValue - model.currentValue
        } else {
            stepSize = 0F
        }
        model.getLogger().debug(TextDecoder.decode(byteArrayOf(), 49) + stepSize)
        return stepSize
    }

    companion object {
        /**
         * The synchronized lazy property together with the private constructor gives one shared
         * presenter.
         */
        val instance: MeterPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MeterPresenter()
        }

        fun instance(): MeterPresenter = instance

        fun ensureModel(): MeterPresenter = instance.also { it.ensureModel() }
    }
}
