/*
 * Turns a battery broadcast into a stream that emits it first and then every later battery
 * broadcast. It registers a receiver when the stream is subscribed and unregisters it when the
 * subscription is cancelled. Each subscription gets its own receiver.
 */
package app.base.util.battery.state

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.base.di.baseAppComponent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/** The battery broadcast read first, then every later battery change until disposed. */
object BatteryEventsFunction : Function<Intent, ObservableSource<Intent>> {
    override fun apply(first: Intent): ObservableSource<Intent> = Observable.create<Intent> { emitter ->
        val context = baseAppComponent.context()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null) emitter.onNext(intent)
            }
        }
        // The battery broadcast is sticky, so registering may hand the current intent to the
        // receiver at once, right after the first item.
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }.startWithItem(first)
}
