/*
 * Gson model holding the query entries read from the "topwords" key; the list stays null when that
 * key is absent.
 */
package app.hotspot.api

import com.google.gson.annotations.SerializedName

class HotspotList {

    @SerializedName("topwords")
    var topwords : List<SearchQuery>? = null
        private set
}
