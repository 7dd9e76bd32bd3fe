/*
 * Declares an ARouter service for a news feature. It covers SDK setup with app credentials and a
 * NewsOption, builders for a news fragment and a configured feed, and opening an article with an
 * optional reward.
 */
package com.tz.gg.thrid.ttnews

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import app.fragment.ui.FragmentHost
import com.alibaba.android.arouter.facade.template.IProvider
import app.main.content.config.ContentEnv

interface ToutiaoNews: IProvider {
    fun getNewsFragment(fragment:Fragment): Fragment
    fun getNewsFeed(id: String, target: String,tag: String,source: String,data: String,rawData:String): FragmentHost
    fun initSdk(application: Application, appId: String, appName: String, appKey: String, option: ContentEnv.NewsOption)
    fun openArticle(context: Context, url:String,title: String,tag: String,showReward: Boolean)
}
