/*
 * Builds the full RemoteViews for the hot-news widget from layout wnl. update fills in the time,
 * weekday and date, labels the input bar from HotWidgetProvider.currentState(), and wires three
 * click targets, the list adapter and a row-click template. A non-empty channelId sends the body
 * click to WebViewActivity; otherwise it opens HotNewsActivity with the tag. WidgetUpdater.update
 * creates these and calls update on each before handing it to AppWidgetManager.
 */
package app.ui.factory.config.widget.views

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.hotnews.app.R
import android.widget.RemoteViews
import app.ad.callback.DpSdkInitializer
import app.file.util.AppHolder
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import pr.web.view.WebViewActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HotWidgetViews : RemoteViews(
    AppHolder.instance.context.packageName, R.layout.wnl
) {
    companion object {
        @JvmField
        val weekdayNames: List<String> = listOf()

        init {
            StringDecoder.decode(byteArrayOf(), 39)
        }
    }

    /**
     *
     *
     * 配置RemoteViews视图
     */
    fun update() {
        // 先更新日期显示
        // 显示数字时间
        val c = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week - 1 gives an index from 0
        // to 6; for example, Wednesday is 4, which gives index 3.
        val week = c[Calendar.DAY_OF_WEEK]
        val minutesFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 16), Locale.getDefault())
        val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 253), Locale.getDefault())
        setTextViewText(R.id.ip_, minutesFormat.format(c.time))
        setTextViewText(R.id.jdo, weekdayNames.getOrElse(week - 1) { "" }) // the weekday names are hidden: the list is empty
        setTextViewText(R.id.rui, dateFormat.format(c.time))
        // 更新输入栏文字
        val currentState = HotWidgetProvider.currentState()
        // Shows the channelId when it is set; otherwise it shows a decoded prefix joined to the
        // tag.
        setTextViewText(R.id.jlb, if (currentState.channelId.isNotEmpty()) { currentState.channelId } else { ByteStringDecoder.decode(byteArrayOf(), 37) + currentState.tag })
        // 点击进入输入页面
        val context = AppHolder.instance.context
        var inputIntent: Intent
        inputIntent = Intent(AppHolder.instance.context, HotInputActivity::class.java)
        inputIntent.putExtra(ByteStringDecoder.decode(byteArrayOf(), 239), currentState.channelId)
        // Request codes 0 to 3 keep the four PendingIntents apart. Extras don't count when intents
        // are matched, so the two HotNewsActivity intents would otherwise share one entry, and
        // FLAG_UPDATE_CURRENT would overwrite the first one's extras.
        var pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, inputIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        setOnClickPendingIntent(R.id.jlb, pendingIntent)
        // 点击主体内容跳转页面
        val intent: Intent = if (currentState.channelId.isNotEmpty()) {
            val weatherIntent = Intent(AppHolder.instance.context, WebViewActivity::class.java)
            val encodedUserId = currentState.channelId
            weatherIntent.putExtra(StringDecoder.decode(byteArrayOf(), 145), encodedUserId)
            // Passes both the raw channelId and the value DpSdkInitializer.withUserId derives from
            // it.
            weatherIntent.putExtra(ByteStringDecoder.decode(byteArrayOf(), 147), DpSdkInitializer.withUserId(encodedUserId))
            weatherIntent.putExtra(StringDecoder.decode(byteArrayOf(), 22), 2)
            weatherIntent
        } else {
            val newsIntent = Intent(AppHolder.instance.context, HotNewsActivity::class.java)
            newsIntent.putExtra(ByteStringDecoder.decode(byteArrayOf(), 136), currentState.tag)
            newsIntent
        }
        pendingIntent = PendingIntent.getActivity(AppHolder.instance.context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        setOnClickPendingIntent(R.id.c7m, pendingIntent)
        // 点击按钮发送广播给HotWidgetProvider
        val broadcastContext = AppHolder.instance.context
        val refreshIntent = Intent(AppHolder.instance.context, HotWidgetProvider::class.java)
        // This is an explicit broadcast aimed at HotWidgetProvider and tagged with a decoded
        // action string.
        refreshIntent.action = StringDecoder.decode(byteArrayOf(), 183)
        pendingIntent = PendingIntent.getBroadcast(broadcastContext, 2, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        setOnClickPendingIntent(R.id.t45, pendingIntent)
        // 设置ListWidget控件服务对象
        val service = Intent(AppHolder.instance.context, HotListService::class.java)
        // Stores the intent's own URI form as its data, so the adapter intent is compared by that
        // data when the framework matches it to a RemoteViewsService binding.
        service.data = Uri.parse(service.toUri(Intent.URI_INTENT_SCHEME))
        setRemoteAdapter(R.id.wb9, service)
        // 设置ListWidget item点击事件模板
        val intentTemplate = Intent(AppHolder.instance.context, HotNewsActivity::class.java)
        intentTemplate.putExtra(ByteStringDecoder.decode(byteArrayOf(), 197), R.id.wb9)
        pendingIntent = PendingIntent.getActivity(AppHolder.instance.context, 3, intentTemplate, PendingIntent.FLAG_UPDATE_CURRENT)
        // Row clicks launch this template, which the framework merges with any fill-in intent a
        // row sets.
        setPendingIntentTemplate(R.id.wb9, pendingIntent)
    }

}
