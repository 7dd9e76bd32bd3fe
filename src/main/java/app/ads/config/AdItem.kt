package app.ads.config

import app.util.text.codec.bytes.ByteStringDecoder
import com.google.gson.annotations.SerializedName as JsonFieldName
import support.strings.StringDecoder

/**
 * [结构定义] 广告子项
 */
class AdItem {
    @JsonFieldName("dpId")
    var dpId: String = ""
        private set

    @JsonFieldName("url")
    private var url: String = ""

    /** 任务 ID */
    @JsonFieldName("taskid")
    private var taskId: String = ""

    @JsonFieldName("model")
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
