/*
 * Declares a no-argument callback that Kotlin lambdas can implement directly.
 */
package app.navigation

fun interface Action {
    fun perform()
}
