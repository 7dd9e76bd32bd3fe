/*
 * Lets a view show a badge as either a count or a dot.
 */
package app.badge.view

interface BadgeControl {
    fun setBadge(count: Int)
    fun setBadge(visible: Boolean)
}
