package com.app.apiimpl.news.repository

import app.cpu.ads.HotBaiduImpl

/** Where the hot news list gets its pages: the news feed searched by the hot word. */
class HotNewsRepository {
    val cpuAdLoader: HotBaiduImpl = HotBaiduImpl.instance
}
