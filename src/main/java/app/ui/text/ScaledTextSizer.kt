/*
 * Resizes a TextView to its base size times an app-wide scale held in shared LiveData. The
 * constructor reads the base size and builds one observer; attach registers it and detach must
 * follow to remove it.
 */
package app.ui.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.client.main.ui.Styleables
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import support.strings.StringDecoder

/**
 * Custom TextView decorator with text scaling functionality.
 */
class ScaledTextSizer(
    val textView: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) {
    var baseTextSize = 1.0f

    val scaleObserver: Observer<Float>

    var scale = 1.0f

    var textSizeUnit: Int

    /** Follows the app-wide text scale while the view is attached. */
    fun attach() {
        textScale.observeForever(scaleObserver)
    }

    fun detach() {
        textScale.removeObserver(scaleObserver)
    }

    companion object {
        /** The app-wide text scale that attached texts follow. */
        @JvmField
        val textScale = MutableLiveData(1.0f)

        init {
            StringDecoder.decode(byteArrayOf(), 239)
        }
    }

    init {
        var typedArray =
            context.obtainStyledAttributes(
                attrs, Styleables.TextSizeAdjuster,
                defStyle, 0
            )
        baseTextSize = typedArray.getDimension(0, 0f)
        textSizeUnit = 0
        typedArray.recycle()
        // A missing attribute reads as 0, so anything below 1 falls back to the view's current
        // pixel size.
        if (baseTextSize < 1.0f) {
            baseTextSize = textView.textSize
        }
        scaleObserver = object : Observer<Float> {
            override fun onChanged(value: Float) {
                this@ScaledTextSizer.scale = value
                // Unit 0 means pixels, matching both size sources; e.g. base 42 px at scale 1.5
                // gives 63 px.
                textView.setTextSize(textSizeUnit, baseTextSize * scale)
            }
        }
    }

}
