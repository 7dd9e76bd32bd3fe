/*
 * Drives a home-screen hot-news widget. It keeps one process-wide NewsListState in an atomic
 * reference, redraws each widget id on update with a freshly built HotWidgetViews, and starts or
 * stops background workers through ProxyWorker. onEnabled schedules the news worker after five
 * seconds and the time worker at once, and onDisabled cancels both. onReceive handles one specific
 * action by resetting the page and refreshing the views when no items are loaded, then scheduling
 * the news worker immediately; the remaining callbacks only log.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.common.text.LookupStrings
import app.news.model.NewsListState
import app.ui.factory.config.widget.WidgetUpdater
import app.ui.factory.config.widget.views.HotWidgetViews
import news.appwidget.hot.worker.HotNewsWorker
import news.appwidget.hot.worker.HotTimeWorker
import app.news.common.log.helper.LogHelper
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import support.strings.StringDecoder

class HotWidgetProvider : AppWidgetProvider() {
    companion object{

        @JvmField
        val state=AtomicReference<NewsListState>(NewsListState())

        init {
            StringDecoder.decode(byteArrayOf(), 2)
            LookupStrings.decode(byteArrayOf(), 26)
            StringDecoder.decode(byteArrayOf(), 79)
        }

        /**
         * Returns the held state, and if the reference holds null it creates a fresh NewsListState
         * and stores it, so callers never receive null.
         */
        fun getState():NewsListState{
            val _state = state
            val get = _state.get()
            var v:NewsListState
            if(null==get){
                v=NewsListState()
                _state.set(v)
            }else{
                v=get
            }
            return v
        }

        /**
         * A null label is stored as an empty string, so channelId on the shared state is never set
         * to null through this path.
         */
        fun setLabel(label:String?){
            getState().channelId=label?:""
        }

        // The names the widget's other classes use for the state and the saved word
        fun getWidgetState(): NewsListState = getState()

        fun currentState(): NewsListState = getState()

        fun setState(label: String?) = setLabel(label)

        fun saveInput(text: String?) = setLabel(text)
    }
    /**
     * 同一个provider实例中，所有的组件共享数据，所以，都一样
     */

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        LogHelper.logger.log(
            StringDecoder.decode(byteArrayOf(), 140), StringDecoder.decode(byteArrayOf(), 30))

    }

    override fun onRestored(
        context: Context?,
        oldWidgetIds: IntArray?,
        newWidgetIds: IntArray?
    ) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        LogHelper.logger.log(
            StringDecoder.decode(byteArrayOf(), 157), StringDecoder.decode(byteArrayOf(), 250))
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        /**
         * 每次添加组件
         */
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogHelper.logger.log(
            StringDecoder.decode(byteArrayOf(), 215), StringDecoder.decode(byteArrayOf(), 31))
        // If the context, the manager or the id array is null, no widget is redrawn; otherwise
        // each id gets its own new views object, filled by update() before it is passed on.
        context?.let {
            appWidgetManager?.let {_appWidgetManager->
                appWidgetIds?.let { _appWidgetIds ->
                    for (appWidgetId in _appWidgetIds) {
                        _appWidgetManager.updateAppWidget(appWidgetId, HotWidgetViews().apply { update() })
                    }
                }
            }
        }

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Calling super first keeps the standard dispatch to onUpdate, onEnabled and the other
        // callbacks for system broadcasts.
        super.onReceive(context, intent)
        if(null==context||null==intent){
            return
        }
        val action = intent.action ?:return
        LogHelper.logger.log(
            LookupStrings.decode(byteArrayOf(), 105), LookupStrings.decode(byteArrayOf(), 105) + action)
        // Only this one action gets the handling below; every other action is just logged.
        if(action==LookupStrings.decode(byteArrayOf(), 119)){
            val _state = getState()
            // isNullOrEmpty treats a null list the same as an empty one, and only then is the page
            // reset to 1, so a loaded list keeps its current page.
            if(_state.items.isNullOrEmpty()){
                getState().pageNumber=1
                //触发一次界面更新,先更新界面数据
                WidgetUpdater.instance.run {
                    update()
                    notifyDataChanged()
                }
            }
            // The news worker is scheduled with zero delay for this action whether or not the list
            // was empty.
            ProxyWorker.schedule(HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(0))
        }
    }

    override fun onEnabled(context: Context?) {
        /**
         * 只在第一次添加组件时调用
         */
        super.onEnabled(context)
        LogHelper.logger.log(
            StringDecoder.decode(byteArrayOf(), 151), LookupStrings.decode(byteArrayOf(), 246))
        val manager = ProxyWorker
        // toMillis(5) gives 5000 ms, so the news worker starts five seconds after the time worker,
        // which is scheduled with no delay.
        manager.schedule(HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(5))
        manager.schedule(HotTimeWorker::class.java, TimeUnit.SECONDS.toMillis(0))
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LogHelper.logger.log(
            LookupStrings.decode(byteArrayOf(), 189), LookupStrings.decode(byteArrayOf(), 250))
    }

    override fun onDisabled(context: Context?) {
        /**
         * 删除所有实例的时候，onDeleted触发后，本方法才会触发
         */
        super.onDisabled(context)
        LogHelper.logger.log(StringDecoder.decode(byteArrayOf(), 2), LookupStrings.decode(byteArrayOf(), 9))
        val manager = ProxyWorker
        // Both workers scheduled in onEnabled are cancelled here.
        manager.cancel(HotNewsWorker::class.java)
        manager.cancel(HotTimeWorker::class.java)
    }
}
