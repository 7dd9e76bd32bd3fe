package app.core.base.common.widgets.marquee

/** An item a marquee can show as one line of text. */
interface MarqueeItem {
    fun displayText(): CharSequence
}
