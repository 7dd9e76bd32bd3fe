/*
 * Callbacks for page changes, for page selection with a direction flag, and for the idle state.
 */
package app.wallpaper.popup

interface PageScrollListener {

    fun onPageChanged(position: Int, isNext: Boolean)

    fun onPageSelected(isNext: Boolean, position: Int)

    fun onPageIdle()
}
