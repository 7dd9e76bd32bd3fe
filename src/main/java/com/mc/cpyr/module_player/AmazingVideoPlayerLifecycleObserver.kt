/*
 * Ties a PlayerController's playback to a lifecycle owner's events. On resume it restarts a GL
 * surface, if there is one, starts playback and posts PLAYING to stateData. On pause it pauses the
 * surface and the player. On destroy it clears the overlay views, releases the ExoPlayer and posts
 * COMPLETE.
 */
package com.mc.cpyr.module_player

import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import java.util.Collections
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import app.player.state.PlayStateHolder
import app.player.state.PlayerController
import android.opengl.GLSurfaceView
import app.util.text.codec.bytes.ByteStringDecoder

/**
 * @Describe : 播放器生命周期管理类.
 */
class AmazingVideoPlayerLifecycleObserver(private val player: PlayerController) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val playerView: View? = PlayerController.requirePlayerView(player).videoSurfaceView
                // Only a GLSurfaceView needs the host's resume and pause forwarded for its render
                // thread; other surface types are skipped.
                if (playerView is GLSurfaceView) {
                    (playerView as GLSurfaceView).onResume()
                }
                Log.i(ByteStringDecoder.decode(byteArrayOf(), 77), ByteStringDecoder.decode(byteArrayOf(), 110))
                // Setting playWhenReady to true starts playback once the player is ready and
                // resumes from where it was paused.
                player.exoPlayer.playWhenReady = true
                player.stateData.setValue(PlayStateHolder(PlayState.PLAYING))
            }
            Lifecycle.Event.ON_PAUSE -> {
                val playerView: View? = PlayerController.requirePlayerView(player).videoSurfaceView
                if (playerView is GLSurfaceView) {
                    (playerView as GLSurfaceView).onPause()
                }
                player.pause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                PlayerController.requirePlayerView(player).overlayFrameLayout?.removeAllViews()
                val exoPlayer = player.exoPlayer
                // A released ExoPlayer cannot be used again. ON_DESTROY is the owner's last event,
                // so no later resume reaches it.
                exoPlayer.release()
                player.stateData.setValue(PlayStateHolder(PlayState.COMPLETE))
            }
            else -> {}
        }
    }
}
