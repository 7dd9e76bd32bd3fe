/*
 * Starts a Glide load of the activity's extraValue into its background image view, with the
 * request scoped to that activity.
 */
package app.changebg.ui.edit

import app.background.edit.BackgroundEditActivity
import com.bumptech.glide.Glide
import java.util.Objects

fun loadBackground(activity: BackgroundEditActivity) {
    // Throws with this message if activity is null.
    Objects.requireNonNull(
        activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
    )
    Glide.get(activity).requestManagerRetriever.get(activity)
        .load(activity.extraValue)
        .into(activity.binding.backgroundImage)
}
