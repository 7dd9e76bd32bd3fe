/*
 * Refreshes every placed widget of HotWidgetProvider, using the application context held in
 * AppHolder. notifyDataChanged only asks the list with id wb9 to reload its rows, while update
 * rebuilds and replaces each widget's whole RemoteViews through HotWidgetViews. Both look up the
 * widget ids afresh on each call, do nothing below Android O, and report success as a Boolean
 * instead of throwing.
 */
package app.ui.factory.config.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.hotnews.app.R
import android.os.Build
import app.file.util.AppHolder
import app.ui.factory.config.widget.views.HotWidgetViews
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import app.util.text.codec.bytes.ByteStringDecoder

object WidgetUpdater {

    @JvmField
    val instance = this

    init {
        ByteStringDecoder.decode(byteArrayOf(), 27)
    }

    /**
     *
     *
     * 获取widget AppWidgetManager实例
     */

    fun getAppWidgetManager(context: Context): AppWidgetManager {
        // Fetches the manager by class through getSystemService, which needs API 23 or later.
        return context.getSystemService(AppWidgetManager::class.java)
    }

    /**
     *
     *
     * 更新所有的HotWidgetProviders数据变化
     */
    fun notifyDataChanged(): Boolean {
        // 确认构建大于等于Android O
        var status = false
        // Below API 26 nothing is sent and false is returned; any exception inside also leaves
        // false, so true means the calls went through, even when no widget is placed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // 使用AppWidgetManager.notifyAppWidgetViewDataChanged更新ListWidget控件
                val appWidgetManager = getAppWidgetManager(AppHolder.instance.context)
                // 得到所有的新闻窗口小部件ID
                val componentName = ComponentName(AppHolder.instance.context, HotWidgetProvider::class.java)
                val appWidgetIds =
                    appWidgetManager.getAppWidgetIds(componentName)
                // 循环更新所有小部件数据
                if (appWidgetIds != null) {
                    for (appWidgetId in appWidgetIds) {
                        // Makes the framework call onDataSetChanged on the list adapter's factory,
                        // so rows reload without the rest of the layout being replaced.
                        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.wb9)
                    }
                }
                status = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return status
    }

    /**
     *
     *
     * 更新所有的HotWidgetProviders小部件视图
     */
    fun update(): Boolean {
        // 确认构建大于等于Android O
        var status = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // 使用AppWidgetManager.updateAppWidget更新小部件视图
                val appWidgetManager = getAppWidgetManager(AppHolder.instance.context)
                // 得到所有的新闻窗口小部件ID
                val componentName = ComponentName(AppHolder.instance.context, HotWidgetProvider::class.java)
                val appWidgetIds =
                    appWidgetManager.getAppWidgetIds(componentName)
                var remoteViews: HotWidgetViews
                // 循环更新所有小部件数据
                if (appWidgetIds != null) {
                    for (appWidgetId in appWidgetIds) {
                        // A fresh HotWidgetViews per id is needed because updateAppWidget replaces
                        // the whole view tree, and each one must carry the current date, label and
                        // click targets.
                        remoteViews = HotWidgetViews()
                        remoteViews.update()
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    }
                }
                status = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return status
    }
}
