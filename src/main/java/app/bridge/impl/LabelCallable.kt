/*
 * Supplies the default name for RequestOptions by decoding a fixed lookup entry on each call.
 */
package app.bridge.impl

import java.util.concurrent.Callable
import app.common.text.LookupStrings

object LabelCallable : Callable<String> {
    override fun call(): String {
        return (LookupStrings.decode(byteArrayOf(), 92))
    }
}
