/*
 * Contract for a place that shows views: a parent group, an optional Activity, an equality-checked
 * token and a close step.
 */
package app.ui.host.api

import android.app.Activity
import android.view.ViewGroup

interface Host {

    fun getParent(): ViewGroup?

    fun getActivity(): Activity?

    fun matchesToken(
        token: Any
    ): Boolean

    fun setToken(
        token: Any
    )

    fun close()

}
