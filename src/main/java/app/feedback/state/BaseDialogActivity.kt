package app.feedback.state

import core.ui.activity.BaseAppActivity

/**
 * Base of the activities shown as dialogs (their dialog theme comes from the manifest).
 */
abstract class BaseDialogActivity : BaseAppActivity()
