/*
 * Keeps the page scale mode in an Emitter, seeded from RouteStore's count, and exposes a
 * LiveData<Float> that turns each posted mode into a scale factor through toScale.
 */
package app.web.scale

import androidx.lifecycle.LiveData
import app.router.store.RouteStore
import shared.lazy.core.delegate.LazyFactory
import app.media.model.AdPredicate as Mapper
import support.live.Emitter
import lib.live.MappingObserver
import androidx.lifecycle.MediatorLiveData

/**
 * @Description : Web page display scale, derived from the stored scale mode (1, 2 or 3)
 *
 */
class ScaleViewModel {

    val scaleMode = Emitter<Int>()

    init {
        scaleMode.post(
            RouteStore.instance().getCount().let { mode ->
                when (mode) {
                    // Any other stored value, such as 0 or 5, is posted as 2, which gives a scale
                    // of 1.2f.
                    1, 2, 3 -> mode
                    else -> 2
                }
            }
        )
    }

    val scale: LiveData<Float> by LazyFactory.create {
        val source = scaleMode
        val f = Mapper<Int, Float> { toScale(it) }
        val ret = MediatorLiveData<Float>()
        // MediatorLiveData observes scaleMode only while scale has an active observer.
        ret.addSource(source, MappingObserver(ret, f))
        ret
    }

    // Unknown modes fall back to the scale of mode 2
    private fun toScale(mode: Int): Float = when (mode) {
        1 -> 1.0f
        2 -> 1.2f
        3 -> 1.3f
        else -> 1.2f
    }

    companion object {
        val instance: ScaleViewModel by LazyFactory.create { ScaleViewModel() }
    }
}
