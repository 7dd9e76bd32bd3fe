package app.face.core.common.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.base.dialog.BaseDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Shows dialogs for a page and hands each one's choice to its callback; drops the callbacks when the page goes. */
class DialogController(owner: Fragment) {
    private val disposables = CompositeDisposable()

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposables.clear()
        })
    }

    fun showDialog(dialog: BaseDialogFragment, fragmentManager: FragmentManager, tag: String?, callback: (Int) -> Unit) {
        if (fragmentManager.isStateSaved) return
        disposables.add(dialog.showForResult(fragmentManager, tag).subscribe { callback(it) })
    }
}
