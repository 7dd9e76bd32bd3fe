package app.hotspot.api

import o0OO0oO.oo0oOo0.oo0oOo0.o000000.oo0oOo0

object ServiceProvider {
    val service by oo0oOo0.o0oOoo0O { ServiceCreator() }

}
