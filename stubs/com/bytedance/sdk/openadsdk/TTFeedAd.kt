// Stand-in for Pangle's TTFeedAd (com.bytedance.sdk.openadsdk): a placeholder feed ad.
package com.bytedance.sdk.openadsdk

class TTFeedAd(title: String = "AD") : TTNativeAd(title)
