package app.changebg.ui.edit

import android.app.Activity
import app.background.edit.BackgroundEditActivity

/**
 * Result callback that finishes the activity unless the result is RESULT_OK.
 */
class ResultFinishLambda(
	private val activity: BackgroundEditActivity
) : (Int) -> Unit {

	override fun invoke(p1: Int) {
		if (p1 == Activity.RESULT_OK) {
			// result OK — no-op
		} else {
			activity.finish()
		}
	}
}
