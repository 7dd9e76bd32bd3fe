package app.image.loader

import android.graphics.drawable.Drawable
import android.ngctsxjt.jbfctseasy.R
import android.widget.ImageView
import app.image.transition.ImageTransition
import oOOOOo0.OoOOO00.oo0oOo0.oOOOOo0_2
import oOOOOo0.OoOOO00.oo0oOo0.ooO0Oooo

/**
 * Loads images into an [ImageView] with size, placeholder and error options.
 */
class ImageLoader : ImageTransition {

    fun loadWithAction(
        view: ImageView,
        model: Any?,
        block: (oOOOOo0_2<Drawable>, oOOOOo0_2<Drawable>) -> Unit
    ) {
        val builder = ooO0Oooo.o0Oo0oo(view.context)

        // Create request builder without loading yet
        val requestBuilder = builder.o0OO0oO(model)

        block(requestBuilder, requestBuilder)

        requestBuilder.o000000()

        // Load into the view
        requestBuilder.oOoo0o0(view)
    }

    private fun oOOOOo0_2<Drawable>.applyOptions(
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ) {
        if (width > 0 && height > 0) {
            o00oo(width, height)
        }
        
        if (placeholderRes != 0) {
            ooO0oOo(placeholderRes)
        } else {
            ooO0oOo(R.mipmap.l6f)
        }

        if (errorRes != 0) {
            o000OO0O(errorRes)
        } else {
            // Fall back to the default icon if no specific error icon
            o000OO0O(R.mipmap.l6f)
        }
    }

    override fun animateIn(
        view: ImageView,
        imageSimpleName: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadWithAction(view, imageSimpleName) { requestBuilder, _ ->
            requestBuilder.applyOptions(
                width = width,
                height = height,
                placeholderRes = placeholderRes,
                errorRes = errorRes
            )
            
            requestBuilder.OOOO()

        }
        return true
    }

    override fun animateCached(
        view: ImageView,
        imageSimpleName: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadWithAction(view, imageSimpleName) { requestBuilder, _ ->
            requestBuilder.applyOptions(
                width = width,
                height = height,
                placeholderRes = placeholderRes,
                errorRes = errorRes
            )

            requestBuilder.OoOOO00()

        }
        return true
    }
}
