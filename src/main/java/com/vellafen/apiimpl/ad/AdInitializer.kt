/*
 * Runs as an init task that hooks ad lifecycle callbacks onto the application and gives the
 * FeedAdLoader singleton a new AdSessionProvider as its value.
 */
package com.vellafen.apiimpl.ad

import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import app.initializer.InitTask
import app.ad.lifecycle.AdLifecycleCallbacks
import app.ad.lifecycle.AdSessionProvider
import app.activity.AppConfig
import app.file.util.AppHolder
import ad.request.loader.impl.FeedAdLoader
import app.bootstrap.AppBootstrap as BuildFlags

class AdInitializer : InitTask() {
    override fun init() {
        val app = AppHolder.instance.application
        app.registerActivityLifecycleCallbacks(AdLifecycleCallbacks.instance)
        FeedAdLoader.getInstance().value = AdSessionProvider()

        // Only in debug builds, the AppConfig enabled flag is passed to both ADNative and Utils as
        // 1 when true and 0 when false.
        if (BuildFlags.debug) {
            val debug = AppConfig.getInstance().enabled
            ADNative.setDebug(if (debug) 1 else 0)
            Utils.setDB(if (debug) 1 else 0)
        }
    }
}
