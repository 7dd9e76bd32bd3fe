/*
 * Builds a BadgeView from a Context and a FragmentTabItem, ignoring apiObject; mismatched argument
 * types make the casts fail.
 */
package app.badge.view

import android.content.Context

import app.media.model.Creator

import app.ui.tabs.FragmentTabItem

internal object BadgeViewFactory : Creator {
    override fun create(contextObject: Any?, apiObject: Any?, dataObject: Any?): Any? {
        val context = contextObject as Context
        val tabItem: FragmentTabItem = dataObject as FragmentTabItem

        val res = BadgeView(context)
        // Set as fields only; the view applies them when attached.
        res.mResId = tabItem.getIndex()
        res.mName = tabItem.label

        return res
    }
}
