package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider

/** Takes over a file download the web page asks for. */
interface IDownloader : IProvider {
    fun download(url: String)
}
