package app.ext.dialog

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Hands the button a dialog closed with to [listener]. */
fun Observable<Int>.setDialogListener(listener: (Int) -> Unit): Disposable = subscribe { listener(it) }
