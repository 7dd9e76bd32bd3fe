package decimal.settings

import app.json.Timestamp

/**
 * 存储的进度数据实体
 **/
data class AwardPayload(
    var maxValue: String?,
    var limit: String?,
    var displayText: String?,
    var unitType: Int?
) : Timestamp()
