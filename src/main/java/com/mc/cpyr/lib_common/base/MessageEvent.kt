package com.mc.cpyr.lib_common.base

/** A message a view model hands to its page once (a notice to show). */
data class MessageEvent(val message: String)
