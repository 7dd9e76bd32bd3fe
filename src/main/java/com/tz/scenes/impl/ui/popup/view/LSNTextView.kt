/*
 * Text view showing the bootstrap lsn, a dash and the flag as 1 or 0. For example, lsn 5 with the
 * flag on gives "5-1". It uses a decoded text colour.
 */
package com.tz.scenes.impl.ui.popup.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util.text.codec.bytes.ByteStringDecoder
import app.bootstrap.AppBootstrap

class LSNTextView(context: Context, attrs: AttributeSet?) :
	AppCompatTextView(context, attrs, 0) {

	init {
		val bootstrap = AppBootstrap.instance
		val text = bootstrap.lsn.toString() +
				"-" + (if (bootstrap.isFlagEnabled()) 1 else 0)
		this.setText(text)
		// Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
		// colour.
		val color =
			Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 61))
		this.setTextColor(color)
	}
}
