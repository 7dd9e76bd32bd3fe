/*
 * Fills a SearchResultFragment's searchKey from its arguments Bundle when ARouter injects it, and
 * fetches the router's SerializationService along the way.
 */
package com.vellafen.module.dazibao.ui.search

import com.alibaba.android.arouter.launcher.ARouter as RouterBuilder
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import support.strings.StringDecoder

open class `SearchResultFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = RouterBuilder.getInstance().navigation(SerializationService::class.java)
        val substitute: SearchResultFragment = `object` as SearchResultFragment
        // Throws if the fragment was created without an arguments Bundle; a missing key leaves
        // searchKey null.
        substitute.searchKey = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), 84))
    }
}
