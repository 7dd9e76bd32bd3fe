/*
 * Orders popup scene handlers as all equal, so a stable sort keeps their given order.
 */
package app.popup.manager

import java.util.Comparator

internal class ConstantComparator<T> : Comparator<PopupSceneHandler> {
    override fun compare(o1: PopupSceneHandler, o2: PopupSceneHandler): Int {
        // 所有元素视为相等
        return compareValues(0, 0)
    }
}
