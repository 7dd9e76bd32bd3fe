// Stand-in for Pangle's TTImage (com.bytedance.sdk.openadsdk): an image of an ad by its address.
package com.bytedance.sdk.openadsdk

class TTImage(private val imageUrl: String?) {
    fun getImageUrl(): String? = imageUrl
}
