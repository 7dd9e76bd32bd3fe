package com.tz.gg.pipe.h5

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The H5 games service found by its route: opens its page. */
interface H5Play : IProvider {
    fun open(context: Context)
}
