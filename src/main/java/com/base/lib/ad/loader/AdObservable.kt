/*
 * Emits the states of one full-screen ad shown over the last resumed activity and completes after
 * CLOSE or ERROR. If no FragmentActivity is resumed, it emits ERROR and completes at once.
 * Disposing only silences the callback; the ad itself is left to AdShower.
 */
package com.base.lib.ad.loader

import androidx.fragment.app.FragmentActivity
import app.activity.ActivityTracker
import app.ad.show.AdShower
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** Shows the full-screen ad of [request] over the resumed page; emits its states and ends once it closes or fails. */
class AdObservable(private val request: AdRequest) : Observable<AdStatus>() {

    override fun subscribeActual(observer: Observer<in AdStatus>) {
        val disposable = Disposable.empty()
        observer.onSubscribe(disposable)
        // Takes the last entry of resumedActivities; an entry that is not a FragmentActivity
        // counts as none.
        val activity = ActivityTracker.instance.resumedActivities.lastOrNull() as? FragmentActivity
        if (activity == null) {
            observer.onNext(AdStatus.ERROR)
            observer.onComplete()
            return
        }
        AdShower.showFullscreenAd(request.scene, activity.supportFragmentManager) { status ->
            if (!disposable.isDisposed) {
                observer.onNext(status)
                if (status == AdStatus.CLOSE || status == AdStatus.ERROR) observer.onComplete()
            }
        }
    }
}
