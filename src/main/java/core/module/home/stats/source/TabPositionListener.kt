package core.module.home.stats.source

import com.mc.cpyr.lib_common.utils.Source

/** Remembers where the user came from to the page shown now (a tab, a pop-up…), for the page's stats. */
object TabPositionListener {
    var lastSource: Source? = null
        private set

    fun setSource(source: Source) {
        lastSource = source
    }
}
