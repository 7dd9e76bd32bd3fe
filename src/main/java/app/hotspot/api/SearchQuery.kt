package app.hotspot.api

import com.google.gson.annotations.SerializedName as ooO0Oooo

class SearchQuery {
    @ooO0Oooo("searches")
    private var searches = 0L

    @ooO0Oooo("keyword")
    var keyword = ""
        private set
}
