/*
 * Groups an optional list of ad items under a label, both mapped by FieldKey, and reports whether
 * there are any items.
 */
package app.ads.config

import app.config.model.bean.FieldKey

/**
 * [结构定义] 广告标签
 */
class AdTab {
    /** 广告项列表 */
    @FieldKey("q1")
    var items: List<AdItem>? = null
        private set

    @FieldKey("r1")
    private var label: String = ""

    /** 是否有广告项 */
    fun hasItems(): Boolean {
        // A null list, left when q1 is absent, and an empty list both give false.
        return !items.isNullOrEmpty()
    }
}
