package lottery.ad.ui.config

/** The day's step level: its ranges (start..end, steps counted so far), saved as JSON with the day's time. */
data class RefreshConfig(
    var isFirst: Boolean,
    var productCode: Int,
    var retryCount: Int,
    var timestamp: Long,
    var refreshItems: MutableList<RefreshItem>,
    var totalPackets: Int
) {
    data class RefreshItem(
        var start: Int,
        var count: Int,
        var end: Int,
        var active: Boolean
    )
}
