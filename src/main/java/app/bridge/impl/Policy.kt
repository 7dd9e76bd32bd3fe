/*
 * Marker interface; DEFAULT is one shared NoopPolicy that adds no members.
 */
package app.bridge.impl

interface Policy {

    companion object Defaults {

        val DEFAULT: Policy = NoopPolicy()

        class NoopPolicy : Policy
    }
}
