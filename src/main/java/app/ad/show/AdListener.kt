package app.ad.show

/** What a shown ad reports; each event does nothing unless overridden. */
abstract class AdListener {
    open fun onShow() {}
    open fun onReward() {}
    open fun onClick() {}
    open fun onClose() {}
    open fun onError(message: String) {}
    open fun onLoadEnd() {}
    open fun onLoadSuccess() {}
}
