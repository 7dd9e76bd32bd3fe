package com.mc.cpyr.module_mirorio.view.fragment

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

// The scratch page sets these views in the Java manner.

fun CommonHeaderToolbar.setToolbarListener(listener: CommonHeaderToolbar.ToolbarListener) {
    toolbarListener = listener
}

val CommonHeaderToolbar.root: View
    get() = this

@Suppress("UNCHECKED_CAST")
fun <T> MarqueeView<T>.setMessages(list: List<*>) {
    messages = list as List<T>
}
