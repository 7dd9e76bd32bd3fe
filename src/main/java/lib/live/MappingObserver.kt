package lib.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.media.model.AdPredicate

/** Passes each value it observes through [mapper] into [target]. */
class MappingObserver<I, O>(private val target: MutableLiveData<O>, private val mapper: AdPredicate<I, O>) : Observer<I> {
    override fun onChanged(value: I) {
        target.value = mapper.apply(value)
    }
}
