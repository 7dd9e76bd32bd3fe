package com.tz.gg.kits.deeplink

/** The ad positions a deep link may open, by their position name (none are given in the code). */
enum class DeepLinkAd(val position: String);
