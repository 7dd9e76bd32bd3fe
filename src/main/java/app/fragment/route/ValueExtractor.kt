package app.fragment.route

import app.fragment.host.FragmentProvider
import o0OO0oO.oo0oOo0.oo0oOo0.OOOO.o00oooo

object ValueExtractor : o00oooo<Any?, Any?> {
    override fun apply(o: Any?): Any? = (o as FragmentProvider).provide()
}
