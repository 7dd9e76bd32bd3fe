/*
 * Declares a single callback method, onDone, taking no arguments and returning nothing.
 */
package app.callback

interface Callback2 {
    fun onDone()
}
