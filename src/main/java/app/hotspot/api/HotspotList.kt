package app.hotspot.api

import oOOOOo0.o00oo.OOOO.oo0oOo0.ooO0Oooo

class HotspotList {

    @ooO0Oooo("topwords")
    var topwords : List<SearchQuery>? = null
        private set
}
