/*
 * Builds Observable<Fragment> streams for a feed page. FragmentRequest holds an ad slot, an
 * activity and flags, and reads the ad section of the stored config; its createFragment yields
 * only an error stream. Builder does the real work in build(): it resolves a ToutiaoNews component
 * through ARouter, sets it up from the ReportSummary, creates a news feed loader, injects app
 * dependencies and returns the loader's fragment stream, optionally mapped through
 * getNewsFragment. SDK setup runs eagerly inside build(), before anyone subscribes to the returned
 * stream.
 */
package app.fragment.route

import androidx.fragment.app.Fragment
import app.base.di.AppComponentHolder as BaseAppHolder
import app.base.log.LogFactory
import app.main.content.config.ContentEnv
import app.config.model.ConfigStore
import app.ads.config.AdConfig
import app.ads.config.AdTabs
import app.ads.config.ReportSummary
import com.tz.gg.thrid.ttnews.ToutiaoNews
import o000OO0O.oOOoOOOo.oOo00OoO_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableError
import io.reactivex.rxjava3.core.Observable
import androidx.fragment.app.FragmentActivity

class FragmentRequest(
    val config: AdTabs.AdSlot2?,
    val paramsBuilder: FragmentActivity,
    val useMap: Boolean,
    val flagA: Boolean,
    val flagB: Boolean = false,
    val flagC: Boolean = false,
) {

    /**
     * 读取当前配置中的广告配置，没有配置时返回 null。
     */
    fun adConfig(): AdConfig? {
        val c = ConfigStore.instance.loadConfig()

        // The safe call returns null both when no config is loaded and when the config has no
        // msgCfg.
        return c?.msgCfg
    }

    /**
     * 不在此处创建 Fragment，直接返回带有 flagA 信息的错误流。
     */
    fun createFragment(
        adConfig: AdConfig?,
        flag: Boolean,
    ): Observable<Fragment> {
        // Both parameters are ignored; the exception message ends with the flagA value, e.g. text
        // followed by "true".
        val e = IllegalStateException(oOo00OoO_2.oOOooOo0(byteArrayOf(), 121) + flagA)
        // justSupplier hands every subscriber the same exception through onError at subscribe
        // time, so no Fragment is ever emitted.
        return ObservableError<Fragment>(io.reactivex.rxjava3.internal.functions.Functions.justSupplier(e))
    }

    class Builder(
        val appHolder: FragmentActivity,
        val summary: ReportSummary,
        val useMap: Boolean,
    ) {

        /**
         * 通过路由获取头条新闻组件，初始化后加载信息流 Fragment。
         */
        fun build(): Observable<Fragment> {
            // Logs the whole summary via its string form before any setup starts.
            LogFactory.tag(oOo00OoO_2.oOOooOo0(byteArrayOf(), 157))
                .debug(support.strings.StringDecoder.decode(byteArrayOf(), 92) + summary)
            val router = com.alibaba.android.arouter.launcher.ARouter.getInstance()
            val obj = router
                .build(support.strings.StringDecoder.decode(byteArrayOf(), 135))
                .navigation()
            // A missing route (null) and an object of another type both take the error branch
            // below.
            val news = obj as? ToutiaoNews
            if (news == null) {
                val e = IllegalStateException(
                    support.strings.StringDecoder.decode(byteArrayOf(), 79),
                )
                // Failure comes back as an error stream rather than a throw, so callers handle it
                // in onError.
                return ObservableError<Fragment>(io.reactivex.rxjava3.internal.functions.Functions.justSupplier(e))
            }

            val application = BaseAppHolder.baseAppComponent.application()
            // A null app id or app key is passed as an empty string; the code is passed as given.
            news.initSdk(
                application,
                summary.info.getAppId() ?: "",
                summary.info.getCode(),
                summary.info.getAppKey() ?: "",
                ContentEnv.settings.getNewsOption(),
            )
            val loader = news.getNewsFeed(
                summary.info.getListMsg(),
                summary.info.getSourceOneAd(),
                summary.info.getSourceTwoAd(),
                summary.info.getVideoBack(),
                summary.info.getVideoBase(),
                summary.info.getRelatedMsg(),
            )
            // Dependencies are injected before fragmentFunction is asked for its stream.
            loader.inject(BaseAppHolder.baseAppComponent)
            var observable: Observable<Fragment> = loader.fragmentFunction()
            // With useMap each emitted fragment is replaced by what news.getNewsFragment returns;
            // otherwise the loader's fragments pass through unchanged.
            if (useMap) {
                observable = observable.map { fragment: Fragment -> news.getNewsFragment(fragment) }
            }
            return observable
        }
    }
}
