package com.vellafen.module.dazibao.manager

/**
 * The guide state of the news-hot module, reported with the guide's clicks.
 */
class DazibaoGuide {
    var guideState: Int = 0
}
