// Stand-in for the vimedia game-page SDK (com.libVigame.draw.WbTallaRa): a plain page that asks its host through the listener.
package com.libVigame.draw

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

class WbTallaRa(val activity: Activity) {

    /** What the page asks of its host: close, remove an ad, is an ad ready, show an ad, log an event, lay out a block. */
    interface oo0oOo0 {
        fun OOOO()
        fun o00oooo(adPosId: String?)
        fun o0Oo0oo(adPosId: String?): Boolean
        fun oo0oOo0(adPosId: String?)
        fun ooO00oo(event: String?, params: Map<String, String>?)
        fun ooO0Oooo(blockId: String?, width: Int, height: Int, x: Int, y: Int)
    }

    /** Shows a plain page with a word; a tap on it closes the page through the host. */
    fun openTallaRa(activity: Activity, landscape: Boolean, listener: oo0oOo0) {
        val page = TextView(activity)
        page.text = "TallaRa"
        page.gravity = Gravity.CENTER
        page.setBackgroundColor(Color.LTGRAY)
        page.setTextColor(Color.BLACK)
        page.setOnClickListener { listener.OOOO() }
        activity.setContentView(page)
    }

    /** The host's ad result (0 shown, 1 failed): the plain page has no game to hand it to. */
    fun returnAdResult(type: String?, result: Int, adPosId: String?) {}
}
