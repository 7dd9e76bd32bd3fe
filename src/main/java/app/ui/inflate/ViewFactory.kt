/*
 * Describes a view to inflate: its row, column and span counts, its layout id, and a builder that
 * takes an inflater and may return null.
 */
package app.ui.inflate

import android.view.LayoutInflater
import android.view.View

interface ViewFactory {
    fun getRowCount(): Int
    fun getColumnCount(): Int
    fun getSpanCount(): Int
    fun getLayoutId(): Int
    fun createView(inflater: LayoutInflater): View?
}
