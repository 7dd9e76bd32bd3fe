/*
 * Can be passed wherever a (Float) -> Unit callback is expected, such as ZoomSettings.loadValue.
 */
package decimal.settings

/**
 * 将收到的值转发给 [MeterPresenter] 的进度
 */
class SliderValueListener(val settings: MeterPresenter) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        settings.progressLiveData.post(p1)
    }

}
