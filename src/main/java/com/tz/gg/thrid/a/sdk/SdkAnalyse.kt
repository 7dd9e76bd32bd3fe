package com.tz.gg.thrid.a.sdk

import com.alibaba.android.arouter.facade.template.IProvider

/** An analytics SDK set up through ARouter: [init] registers its reporter. */
interface SdkAnalyse : IProvider
