package app.changebg.ui.edit

import app.background.edit.BackgroundEditActivity

/** Runs once the save's ad dialog is over: saves the edited picture. */
class DialogResultCallback(val clickHandler: FragmentOpenLambda) : () -> Unit {

    val host: BackgroundEditActivity get() = clickHandler.activity

    override fun invoke() {
        CoroutineLaunchLambda(this).invoke()
    }
}

/** The save step's holder, as [CoroutineLaunchLambda] names it. */
typealias BackgroundOpenHolder = DialogResultCallback
