package app.base.util.battery.state

import android.content.Intent
import android.content.IntentFilter
import app.base.di.baseAppComponent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

/** Reads the last battery broadcast the system keeps (none: nothing is emitted). */
object BatteryReadFunction : Function<Any, Publisher<Intent>> {
    fun read(): Intent? =
        baseAppComponent.context().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    override fun apply(t: Any): Publisher<Intent> = read()?.let { Flowable.just(it) } ?: Flowable.empty()
}
