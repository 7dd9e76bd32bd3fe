/*
 * Registers a new EventReporter with EventDispatcher when init runs, so dispatched logs reach
 * TJManager; ARouter finds this class by its route path.
 */
package app.analyse.gdt

import android.content.Context
import app.bootstrap.EventDispatcher
import app.analyse.event.EventReporter
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.sdk.SdkAnalyse

/**
 * 初始化时注册 TJ 事件上报实现
 */
@Route(path = "/platform/analysegdt/gdt")
class GdtAnalyseInit : SdkAnalyse {
    override fun init(context: Context) {
        EventDispatcher.addListener(EventReporter())
    }
}
