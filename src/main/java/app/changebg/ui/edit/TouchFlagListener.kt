package app.changebg.ui.edit

import app.background.edit.BackgroundEditActivity

/**
 * Marks the activity as changed when a touch starts; never consumes the event.
 */
class TouchFlagListener(
	private val activity: BackgroundEditActivity
) : android.view.View.OnTouchListener {
	override fun onTouch(view: android.view.View, event: android.view.MotionEvent): Boolean {
		if (event.action == android.view.MotionEvent.ACTION_DOWN) {
			activity.hasChanged = true
		}
		return false
	}
}
