package androidx.media

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media2.player.MediaPlayer

/** Pauses the ad's video with its screen and frees the player when the screen goes. */
class MediaObserver(private val player: MediaPlayer) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        player.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        player.close()
    }
}
