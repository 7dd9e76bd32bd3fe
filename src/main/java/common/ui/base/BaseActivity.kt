package common.ui.base

import core.ui.activity.BaseAppActivity

/** Base of the picker screens: each sets its own layout and views in onCreate. */
abstract class BaseActivity : BaseAppActivity()
