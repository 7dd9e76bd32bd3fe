/*
 * Subclasses the shared base activity and adds no members of its own.
 */
package app.base

import core.ui.activity.BaseAppActivity as BaseActivity

class AppBaseActivity : BaseActivity()
