package app.base

import shared.base.ui.BaseActivity

class AppBaseActivity : BaseActivity()
