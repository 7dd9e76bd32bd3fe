/*
 * Rx mapping that casts each item to FragmentProvider and returns provideFragment().
 */
package app.fragment.route

import app.fragment.host.FragmentProvider
import io.reactivex.rxjava3.functions.Function

object ValueExtractor : Function<Any?, Any?> {
    override fun apply(o: Any?): Any? = (o as FragmentProvider).provideFragment()
}
