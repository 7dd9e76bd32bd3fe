package app.changebg.ui.edit

import android.changebg.editor.R
import oOOOOo0.OoOOO00.oo0oOo0.ooO0Oooo
import java.util.Objects

fun loadImage(handler: TextUpdateObserver, imageName: String) {
    val activity = handler.host
    Objects.requireNonNull(
        activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
    )
    val request = ooO0Oooo.ooO00oo(activity).ooO0OO0o.o000000(activity).o00O(imageName).o000000()
    val imageView = activity.binding.backgroundImage
    // The image currently shown stays visible while the new one loads
    request.oO00OoOO(imageView.drawable)
        .o000OO0O(R.drawable.default_image)
        .oOoo0o0(activity.binding.backgroundImage)
}
