package app.hotspot.api

import oOOOOo0.o00oo.OOOO.oo0oOo0.ooO0Oooo

class SearchQuery {
    @ooO0Oooo("searches")
    private var searches = 0L

    @ooO0Oooo("keyword")
    var keyword = ""
        private set
}
