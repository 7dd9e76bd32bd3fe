package com.vellafen.apiimpl.ad.support

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import app.ad.nativead.model.AdStrings
import ad.request.loader.impl.DefaultTag
import app.image.log.LogHelper

class NativeAdImpl : AdStrings(), LifecycleObserver {

    fun getContext(): Context? {
        return null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LogHelper.log(
            DefaultTag.instance,
            StringDecoder.decode(byteArrayOf(), 117),
            ByteStringDecoder.decode(byteArrayOf(), 11)
        )
        // the ad holds no context of its own: there is nothing more to release
        getContext()
    }

    companion object {
        // Runs the string decoder once when the class loads.
        init {
            ByteStringDecoder.decode(byteArrayOf(), 30)
        }
    }
}
