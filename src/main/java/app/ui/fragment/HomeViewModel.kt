package app.ui.fragment

import app.ui.base2.ApiViewModel

/**
 * View model of [HomeFragment].
 */
class HomeViewModel : ApiViewModel()
