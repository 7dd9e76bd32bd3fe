package com.mc.cpyr.lib_common.base

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** View model of the reward games: holds the subscriptions it starts and drops them when cleared. */
open class BaseViewModel : app.ui.base.mvvm.BaseViewModel() {
    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun release() {
        disposables.clear()
    }
}
