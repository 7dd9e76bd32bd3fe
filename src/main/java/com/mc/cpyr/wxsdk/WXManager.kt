/*
 * Tracks a boolean flag kept in the default MMKV store and publishes it through the shared
 * agreementState LiveData. Construction reads the flag and registers the instance as a lifecycle
 * observer. On ON_DESTROY the instance logs and removes itself from the listeners of the
 * SingletonHolder instance.
 */
package com.mc.cpyr.wxsdk

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.mmkv.MMKV
import app.base.di.AppComponentHolder
import core.common.framework.app.component.wrapper.LifecycleBoundApi
import app.base.log.LogFactory
import util.lazy.SingletonHolder
import java.lang.ref.WeakReference
import androidx.lifecycle.MutableLiveData
import o000OO0O.oOOoOOOo.oOo00OoO_2

class WXManager(context: Context, lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    private val kvStore: MMKV

    lateinit var lifecycleOwner: LifecycleOwner

    init {
        kvStore = MMKV.defaultMMKV()
        WeakReference<Context>(context)
        this.lifecycleOwner = lifecycleOwner
        // LiveData.setValue must run on the main thread, so the manager must be constructed there.
        // If the key is absent, false is published.
        agreementState.setValue(
            kvStore.decodeBool(
                oOo00OoO_2.oOOooOo0(byteArrayOf(), 198),
                false
            )
        )
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * The lambda reads the lifecycleOwner field on first access, after init has assigned it.
     */
    private val componentLazy: Lazy<LifecycleBoundApi> =
        lazy {
            LifecycleBoundApi(
                this.lifecycleOwner
            )
        }
    private val appComponentLazy =
        lazy { AppComponentHolder.baseAppComponent.provide() }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LogFactory.getLogger(oOo00OoO_2.oOOooOo0(byteArrayOf(), 195))
            .log(support.strings.StringDecoder.decode(byteArrayOf(), 192))
        val holder = SingletonHolder.instance
        // The lock on the holder keeps this removal from racing other code that changes listeners
        // under the same lock.
        synchronized(holder) {
            holder.listeners.remove(this)
        }
    }

    companion object {
        /**
         * agreementState is shared by every instance. It holds no value until the first manager is
         * constructed, and each later one overwrites it.
         */
        val agreementState = MutableLiveData<Boolean>()

        init {
            // The decoded values are discarded.
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 122)
            support.strings.StringDecoder.decode(byteArrayOf(), 29)
        }
    }
}
