package com.vellafen.base.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtil {

    /** Puts [fragment] in the container [containerId] in place of what it held. */
    fun replace(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String?) {
        manager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
    }
}
