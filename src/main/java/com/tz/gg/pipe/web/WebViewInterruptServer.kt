package com.tz.gg.pipe.web

import app.router.navigate.PageListener
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * ARouter service contract that supplies a PageListener for a target, which may be null.
 */
interface WebViewInterruptServer: IProvider {
    fun getInterruptHandler(target: String?): PageListener
}
