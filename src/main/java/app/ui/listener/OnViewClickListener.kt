/*
 * Click callback for a view that returns a Boolean result to its caller.
 */
package app.ui.listener

import android.view.View

interface OnViewClickListener {

    fun onClick(v: View): Boolean
}
