/*
 * Builds Glide requests for an ImageView, applies optional size, placeholder and error settings,
 * and starts the load. Both public loaders route through loadWithAction, which lets a lambda
 * configure the request before centre-cropping it and sending it into the view. Zero resource ids
 * fall back to one default mipmap.
 */
package app.image.loader

import android.graphics.drawable.Drawable
import android.ngctsxjt.jbfctseasy.R
import android.widget.ImageView
import app.image.transition.ImageTransition
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.Glide

/**
 * Loads images into an [ImageView] with size, placeholder and error options.
 */
class ImageLoader : ImageTransition {

    /**
     * Gets the Glide request for the view's context and model, and lets the block configure it. It
     * then adds centre-cropping and starts the load into the view.
     */
    fun loadWithAction(
        view: ImageView,
        model: Any?,
        block: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit
    ) {
        val builder = Glide.with(view.context)

        // Create request builder without loading yet
        val requestBuilder = builder.load(model)

        // Both lambda parameters receive the same builder, so callers use only the first.
        block(requestBuilder, requestBuilder)

        // Runs after the block, so centre-cropping is added on top of whatever the block set.
        requestBuilder.centerCrop()

        // Load into the view
        requestBuilder.into(view)
    }

    private fun RequestBuilder<Drawable>.applyOptions(
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ) {
        // The override applies only when both sizes are positive. For example, 200x0 keeps Glide's
        // own sizing.
        if (width > 0 && height > 0) {
            override(width, height)
        }
        
        if (placeholderRes != 0) {
            placeholder(placeholderRes)
        } else {
            // A resource id of 0 means none was given, so the default mipmap is used.
            placeholder(R.mipmap.l6f)
        }

        if (errorRes != 0) {
            error(errorRes)
        } else {
            // Fall back to the default icon if no specific error icon
            error(R.mipmap.l6f)
        }
    }

    /**
     * Always returns true, because the load is asynchronous and its outcome is not known here.
     */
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
            
            requestBuilder.dontAnimate()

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

            // Skips any fetch from the source, so an uncached image shows the error drawable.
            requestBuilder.onlyRetrieveFromCache(true)

        }
        return true
    }
}
