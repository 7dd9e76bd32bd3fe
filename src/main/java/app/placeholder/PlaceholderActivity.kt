/*
 * An activity with no members of its own beyond BaseAppActivity.
 */
package app.placeholder

import core.ui.activity.BaseAppActivity as BaseActivity

class PlaceholderActivity : BaseActivity()
