/*
 * Loads a named image, center-cropped, into the background image view of the handler's host
 * activity, and shows a default drawable if the load fails.
 */
package app.changebg.ui.edit

import android.changebg.editor.R
import com.bumptech.glide.Glide
import java.util.Objects

fun loadImage(handler: TextUpdateObserver<*>, imageName: String) {
    // The host supplies both the Glide request scope and the target view.
    val activity = handler.host
    Objects.requireNonNull(
        activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
    )
    val request = Glide.get(activity).requestManagerRetriever.get(activity).load(imageName).centerCrop()
    val imageView = activity.binding.backgroundImage
    // The image currently shown stays visible while the new one loads
    request.placeholder(imageView.drawable)
        .error(R.drawable.default_image)
        .into(activity.binding.backgroundImage)
}
