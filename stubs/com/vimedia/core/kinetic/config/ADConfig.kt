// Stand-in for the vimedia SDK's ad config (com.vimedia.core.kinetic.config.ADConfig): the ad positions
// the SDK fetched from its server. Nothing is fetched here, so the list stays empty unless set.
package com.vimedia.core.kinetic.config

class ADConfig {

    /** The ad positions (the code reads them under this name). */
    @JvmField
    var ooO00oo_3: MutableList<Position>? = ArrayList()

    /** One ad position: name, type and value. */
    class Position(
        @JvmField val ooO00oo_3: String? = null,
        @JvmField val type: String? = null,
        @JvmField val OOOO: String? = null,
    )
}
