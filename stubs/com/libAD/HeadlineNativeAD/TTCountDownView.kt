// Stand-in for the vimedia Pangle adapter's splash countdown view (com.libAD.HeadlineNativeAD.TTCountDownView):
// its listener, under the adapter's obfuscated names (a = finished, b = started).
package com.libAD.HeadlineNativeAD

object TTCountDownView {
    interface ooO00oo {
        fun a()
        fun b()
    }
}
