/*
 * A plain TextureView built only from a context, adding no behavior.
 */
package app.ui.view2

import android.annotation.SuppressLint
import android.content.Context
import android.view.TextureView

@SuppressLint("ViewConstructor")
class VideoTextureView(context: Context) : TextureView(context, null, 0)
