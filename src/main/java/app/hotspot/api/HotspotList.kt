package app.hotspot.api

import com.google.gson.annotations.SerializedName as ooO0Oooo

class HotspotList {

    @ooO0Oooo("topwords")
    var topwords : List<SearchQuery>? = null
        private set
}
