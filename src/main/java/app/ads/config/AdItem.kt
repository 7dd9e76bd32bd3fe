/*
 * Holds one ad entry read by Gson from the keys dpId, url, taskid and model. Only dpId and model
 * can be read from outside, and only code inside this class can set them.
 */
package app.ads.config

import app.util.text.codec.bytes.ByteStringDecoder
import com.google.gson.annotations.SerializedName
import support.strings.StringDecoder

/**
 * [结构定义] 广告子项
 */
class AdItem {
    @SerializedName("dpId")
    var dpId: String = ""
        private set

    @SerializedName("url")
    private var url: String = ""

    /** 任务 ID */
    @SerializedName("taskid")
    private var taskId: String = ""

    /**
     * Gson builds this class through its no-arg constructor, so when the model key is absent the
     * decoded default stays in place.
     */
    @SerializedName("model")
    var model: String = ByteStringDecoder.decode(byteArrayOf(), 50)
        private set

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 185)
            ByteStringDecoder.decode(byteArrayOf(), 88)
            StringDecoder.decode(byteArrayOf(-87), 155)
        }
    }
}
