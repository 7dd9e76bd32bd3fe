/*
 * Shows a dialog for a result inside a task runner created from the host, handing each emitted
 * result code to the callback. When the scheduler flag is off, it instead logs an event and shows
 * a toast, whose text comes from the application fetched from the base component at construction.
 */
package app.countdown.dialog

import android.app.Application
import android.ngctsxjt.jbfctseasy.R
import androidx.fragment.app.FragmentManager
import app.base.di.AppComponentHolder as BaseComponents
import app.base.core.TaskRunner
import app.base.log.LogFactory
import app.base.dialog.BaseDialogFragment
import app.util.text.codec.bytes.ByteStringDecoder
import app.splash.anim.ToastUtils
import app.sync3.NetworkUpdateScheduler
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.lifecycle.LifecycleOwner
import o000OO0O.oOOoOOOo.oOo00OoO_2

class RewardAdManager(
  var host: LifecycleOwner,
) {

  companion object

  val app: Application

  init {
    val baseAppComponent = BaseComponents.baseAppComponent
    app = baseAppComponent.application()
  }

  /**
   * Built from the host at construction, so assigning a new host later does not change this
   * runner.
   */
  var taskRunner: TaskRunner = TaskRunner(host)

  fun loadRewardAd(
    dialog: BaseDialogFragment,
    fragmentManager: FragmentManager,
    tag: String,
    callback: (Int) -> Unit,
  ) {
    // Without the flag set, only log and show a notice instead of the dialog
    if (!NetworkUpdateScheduler.enabled) {
      LogFactory.create(ByteStringDecoder.decode(byteArrayOf(), 125))
        .track(oOo00OoO_2.oOOooOo0(byteArrayOf(), 19))
      ToastUtils.showToast(app.getString(R.string.b72))
    } else {
      taskRunner.execute {
        dialog.showForResult(fragmentManager, tag).subscribeBy { callback.invoke(it) }
      }
    }
  }
}
