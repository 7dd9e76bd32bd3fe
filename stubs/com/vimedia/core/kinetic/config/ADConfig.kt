// Stand-in for the vimedia kinetic SDK's ADConfig (obfuscated names as the code reads them):
// the ad positions the SDK's server config would list; the stand-in fetches none, so it starts empty.
package com.vimedia.core.kinetic.config

class ADConfig {

    /** One ad position: its name, type and value. */
    class Position(@JvmField val ooO00oo_3: String?, @JvmField val type: String?, @JvmField val OOOO: String?)

    @JvmField
    var ooO00oo_3: MutableList<Position>? = null
}
