package app.changebg.ui.edit

import app.background.edit.BackgroundEditActivity
import oOOOOo0.OoOOO00.oo0oOo0.ooO0Oooo
import java.util.Objects

fun loadBackground(activity: BackgroundEditActivity) {
    Objects.requireNonNull(
        activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
    )
    ooO0Oooo.ooO00oo(activity).ooO0OO0o.o000000(activity)
        .o00O(activity.imagePath)
        .oOoo0o0(activity.binding.backgroundImage)
}
