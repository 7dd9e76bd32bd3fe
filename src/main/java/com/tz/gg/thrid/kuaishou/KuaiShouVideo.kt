package com.tz.gg.thrid.kuaishou

import android.content.Context
import app.download.model.DownloadTarget
import app.fragment.host.FragmentProvider
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * ARouter service contract that uses a Context to build a FragmentProvider showing a
 * DownloadTarget.
 */
interface KuaiShouVideo: IProvider {
    fun getVideo(context: Context,target: DownloadTarget): FragmentProvider
}
