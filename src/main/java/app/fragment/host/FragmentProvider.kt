/*
 * Declares a single-method source of Fragment instances for hosts.
 */
package app.fragment.host

import androidx.fragment.app.Fragment

interface FragmentProvider {
    fun provideFragment(): Fragment
}
