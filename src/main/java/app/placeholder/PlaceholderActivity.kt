package app.placeholder

import app.base.ui.BaseActivity

class PlaceholderActivity : BaseActivity()
