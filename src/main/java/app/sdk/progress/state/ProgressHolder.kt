package app.sdk.progress.state

import androidx.lifecycle.MutableLiveData

/** Holds the loading progress (0..100) that loading pages show. */
object ProgressHolder {
    class State(val progress: Int)

    val progressData = MutableLiveData<State>()
}
