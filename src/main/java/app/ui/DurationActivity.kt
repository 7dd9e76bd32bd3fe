/*
 * A dialog-style activity that logs two tracking events on creation and records its start time. On
 * destruction it reports the stay length as one of five second buckets.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlin.math.abs
import app.bootstrap.EventDispatcher as Tracker
import app.feedback.state.BaseDialogActivity
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

class DurationActivity : BaseDialogActivity() {

    var startTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.log(StringDecoder.decode(byteArrayOf(), 235))
        // Runs inside lifecycleScope, so it is tied to the activity's lifecycle and cancelled once
        // the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            Tracker.log(ByteStringDecoder.decode(byteArrayOf(), 187))
        }
        startTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Integer division truncates, so 29999 ms gives 29 s, which lands in the 30 bucket.
        val diff = abs(System.currentTimeMillis() - startTime) / 1000
        // stay duration in seconds, reported as a bucket
        val mapOf = mapOf(
            ByteStringDecoder.decode(byteArrayOf(), 219) to (
                    when {
                        diff < 10 -> 10
                        diff in 10L..<30L -> 30
                        diff in 30L..<60L -> 60
                        // The ranges are half-open, so 60 s maps to 180, and anything from 180 s
                        // upward reports 300.
                        diff in 60L..<180L -> 180
                        else -> 300
                    }
                    ).toString()
        )
        Tracker.logEvent(StringDecoder.decode(byteArrayOf(), 175), mapOf)

        super.onDestroy()
    }

}
