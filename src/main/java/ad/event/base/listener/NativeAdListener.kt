package ad.event.base.listener

/** Hears the clicks on a native ad's view. */
fun interface NativeAdListener {
    fun onAdClicked()
}
