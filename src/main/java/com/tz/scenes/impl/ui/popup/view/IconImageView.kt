/*
 * Image view that shows the app's own launcher icon or hides itself, depending on a ConfigStore
 * value read once at construction.
 */
package com.tz.scenes.impl.ui.popup.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import app.config.model.ConfigStore
import app.util.text.codec.bytes.ByteStringDecoder

class IconImageView(context: Context, attrs: AttributeSet?) :
	ShapeableImageView(context, attrs, 0) {

	init {
		val flag =
			ConfigStore.instance.lookup(ByteStringDecoder.decode(byteArrayOf(), 70))
		// The view is shown when the value is empty or equals the decoded string, and hidden
		// otherwise.
		if (flag.isEmpty() || flag == ByteStringDecoder.decode(byteArrayOf(), 69)
		) {
			this.setVisibility(View.VISIBLE)
			val icon = appIcon
			if (icon != null) {
				this.setImageDrawable(icon)
			}
		} else {
			this.setVisibility(View.GONE)
		}
	}

	/**
	 * Returns null on any lookup failure, so the view stays visible with no image.
	 */
	@get:SuppressLint("UseCompatLoadingForDrawables")
	private val appIcon: Drawable?
		get() {
			try {
				val pm = getContext().getPackageManager()
				val ai: ApplicationInfo =
					pm.getApplicationInfo(getContext().getPackageName(), 0)
				return ai.loadIcon(pm)
			} catch (e: Exception) {
				e.printStackTrace()
			}

			return null
		}
}
