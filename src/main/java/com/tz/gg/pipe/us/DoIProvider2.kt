package com.tz.gg.pipe.us

import com.alibaba.android.arouter.facade.template.IProvider

/** A routed service that is handed one value (e.g. the url of a scrolled page). */
interface DoIProvider2 : IProvider {
    fun handle(postcard: Any)
}
