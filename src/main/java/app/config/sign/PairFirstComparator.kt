package app.config.sign

import java.util.Comparator

/** Orders pairs by their first value; nulls sort last. */
object PairFirstComparator : Comparator<Pair<String, String>?> {
    override fun compare(a: Pair<String, String>?, b: Pair<String, String>?): Int {
        return when {
            a == null && b == null -> 0
            a == null -> 1
            b == null -> -1
            else -> a.first.compareTo(b.first)
        }
    }
}
