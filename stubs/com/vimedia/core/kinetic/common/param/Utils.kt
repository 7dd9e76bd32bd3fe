// Stand-in for the vimedia SDK's Utils: keeps the debug-log flag.
package com.vimedia.core.kinetic.common.param

object Utils {
    var db = 0
        private set

    @JvmStatic
    fun setDB(flag: Int) {
        db = flag
    }
}
