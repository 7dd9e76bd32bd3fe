/*
 * Mutable holder pairing a fragment with a title and subtitle; all counters start at zero, flags
 * false.
 */
package app.feedback.state

import androidx.fragment.app.Fragment

class FragmentState(val title: String, val subtitle: String, val fragment: Fragment) {
    var index = 0
    var total = 0
    var offset = 0
    var limit = 0
    var flags = 0
    var state = 0
    var visible = false
    var enabled = false
    var checked = false
    var mode: Int = 0
}
