/*
 * Animation hooks for showing a model in an ImageView, each returning a Boolean.
 */
package app.image.transition

import android.widget.ImageView

interface ImageTransition {
    fun animateIn(view: ImageView, model: Any, i: Int, i2: Int, i3: Int, i4: Int): Boolean
    fun animateCached(view: ImageView, model: Any, i: Int, i2: Int, i3: Int, i4: Int): Boolean
}
