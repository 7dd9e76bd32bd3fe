/*
 * Gson model for one entry: its keyword text, empty if the key is absent, plus a private search
 * count.
 */
package app.hotspot.api

import com.google.gson.annotations.SerializedName

class SearchQuery {
    @SerializedName("searches")
    private var searches = 0L

    @SerializedName("keyword")
    var keyword = ""
        private set
}
