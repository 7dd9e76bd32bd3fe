package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

interface IAppCallback {

    /**
     * 当App创建的时候会调用该方法
     * @param application Application
     */
    fun onAppCreate(application: Application)

    /**
     * 当App停止的时候会调用该方法
     * @param application Application
     */
    fun onAppTerminate(application: Application)

    /**
     * 当App中的内存太低的时候调用该方法
     * @param application Application
     */
    fun onAppLowMemory(application: Application)

    /**
     * 当App中的内存就要紧张的时候此方法被调用
     * @param application Application
     */
    fun onAppTrimMemory(application: Application, level: Int)

    /**
     * 当前观察者的优先级
     * @return Int 权重
     */
    fun getPriority(): Int

    /**
     * 插入应用上下文对象
     * @param application Application
     * @param context Context
     */
    fun attachAppContext(application: Application, context: Context)

    /**
     * 是否允许被加载
     * true 被允许加载
     * false 被拒绝加载
     * @return Boolean
     */
    fun isEnabled() : Boolean = true
}
