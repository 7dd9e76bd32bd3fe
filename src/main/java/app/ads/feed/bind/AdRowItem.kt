package app.ads.feed.bind

/** A list row that holds one full-size ad. */
class AdRowItem
