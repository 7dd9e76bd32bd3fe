package app.fragment.route

import app.fragment.host.FragmentProvider
import io.reactivex.rxjava3.functions.Function as o00oooo

object ValueExtractor : o00oooo<Any?, Any?> {
    override fun apply(o: Any?): Any? = (o as FragmentProvider).provideFragment()
}
