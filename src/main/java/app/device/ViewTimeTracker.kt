/*
 * Policy singleton that holds one shared map from int keys to long timestamps.
 */
package app.device

import android.util.SparseLongArray
import app.bridge.impl.Policy

object ViewTimeTracker : Policy {
    @JvmField
    val timestamps = SparseLongArray()
}
