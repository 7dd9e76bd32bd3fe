package com.base.lib.common.arch.nav

/** A page hosting fragments: it takes the back step its fragments ask for. */
interface FragmentHost {
    fun navigateBack()
}
