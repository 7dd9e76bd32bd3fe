// Stand-in for AndroidAutoSize's onAdaptListener (me.jessyan.autosize): told before and after an
// activity is adapted to the design size.
package me.jessyan.autosize

import android.app.Activity

interface onAdaptListener {
    fun onAdaptBefore(target: Any?, activity: Activity)

    fun onAdaptAfter(target: Any?, activity: Activity)
}
