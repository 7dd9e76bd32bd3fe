/*
 * Wraps one ExoPlayer and a PlayerView without on-screen controls to play a single video on loop
 * inside a FrameLayout that the caller supplies. The constructor builds the player, attaches the
 * size and event listeners, and registers a lifecycle observer that holds this controller.
 * startPlayback stores the container and prepares the media, and the event listener adds the view
 * to that container the first time the player reports ready. Playback-state changes and pause
 * calls go out as PlayStateHolder events through stateData. cleanResources stops the player and
 * detaches the view, so a later startPlayback can attach it again.
 */
package app.player.state

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import app.camera.image.MmkvHolder
import app.codec.builder.helper.ByteDecoderHelper as LogBuilders
import app.util.text.TextDecoder
import app.player.state.PlayStateHolder as PlayStateEvent
import com.mc.cpyr.module_player.AmazingVideoPlayerLifecycleObserver
import com.mc.cpyr.module_player.PlayState
import androidx.lifecycle.LifecycleOwner
import support.live.Emitter
import support.strings.StringDecoder
import java.util.Collections
import java.util.Objects
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoListener

class PlayerController(private val context: Context, private var owner: LifecycleOwner) {
    private lateinit var playerView: PlayerView
    private lateinit var player: SimpleExoPlayer

    /**
     * The event listener and pause publish to this, and callers receive it through the observe
     * callback of startPlayback.
     */
    val stateData: Emitter<PlayStateEvent> = Emitter()
    private lateinit var container: FrameLayout
    /**
     * True while playerView sits in the container; it is reset whenever the view is detached, so
     * the next ready state adds the view again instead of adding it twice.
     */
    private var viewAdded = false
    val exoPlayer: SimpleExoPlayer get() = player

    private val videoSizeListener = object : VideoListener {
        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float,
        ) {
            // Float division, so a zero height gives Infinity, or NaN when width is also zero,
            // rather than throwing; the value is only logged.
            val aspectRatio = width.toFloat() / height
            val tag = StringDecoder.decode(byteArrayOf(), 93)
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 163))
            builder.append(width)
            LogBuilders.appendDecoded(byteArrayOf(), 14, builder, height)
            Log.i(tag, builder.append(StringDecoder.decode(byteArrayOf(), 232)).append(aspectRatio).toString())
            val screenTag = TextDecoder.decode(byteArrayOf(), 240)
            val screenBuilder = StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 168))
                .append(context.resources.displayMetrics.widthPixels)
                .append(StringDecoder.decode(byteArrayOf(), 45))
            Log.i(screenTag, screenBuilder.append(context.resources.displayMetrics.heightPixels).toString())

            // Compares the video's own dimensions, not the display's: a 1920x1080 video gives true
            // and resize mode 1, and a 1080x1920 video gives false and mode 2.
            val screenRatio = width > height

            // Resize mode 1 keeps the width fixed, 2 keeps the height fixed
            if (screenRatio) {
                playerView.resizeMode = 1
            } else {
                playerView.resizeMode = 2
            }
        }
    }

    private val playerListener = object : Player.EventListener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            Log.i(StringDecoder.decode(byteArrayOf(), 236), TextDecoder.decode(byteArrayOf(), 83) + playbackState)
            // Playback states: 1 idle, 2 buffering, 3 ready, 4 ended
            when (playbackState) {
                1 -> {
                    stateData.setValue(PlayStateEvent(PlayState.ERROR))
                }

                2 -> {
                    stateData.setValue(PlayStateEvent(PlayState.BUFFERING))
                }

                3 -> {
                    // The view is attached only once the player is ready, so the container stays
                    // empty until then; startPlayback sets container before prepare runs.
                    if (!viewAdded) {
                        MmkvHolder.getInstance().i(StringDecoder.decode(byteArrayOf(), 156))

                        container.addView(playerView)
                        viewAdded = true
                    }
                    stateData.setValue(PlayStateEvent(PlayState.READY))
                }

                4 -> {
                    stateData.setValue(PlayStateEvent(PlayState.COMPLETE))
                }
            }
        }

        override fun onPlayWhenReadyChanged(isPlaying: Boolean, reason: Int) {
            Log.i(StringDecoder.decode(byteArrayOf(), 78), TextDecoder.decode(byteArrayOf(), 177) + isPlaying)
        }
    }

    init {
        playerView = PlayerView(context)
        val builder = SimpleExoPlayer.Builder(context)
        player = builder.build().also { exoPlayer ->
            playerView.useController = false
            playerView.player = exoPlayer
            exoPlayer.addVideoListener(videoSizeListener)
            exoPlayer.addListener(playerListener)
        }

        owner.lifecycle.addObserver(AmazingVideoPlayerLifecycleObserver(this))
    }

    fun startPlayback(
        container: FrameLayout,
        videoPath: String,
        observe: (Emitter<PlayStateEvent>) -> Unit,
    ) {
        this.container = container
        MmkvHolder.getInstance().i(TextDecoder.decode(byteArrayOf(), 12))
        with(playerView) {
            // Removes the view from any earlier parent, such as a previous container, so the
            // addView on the next ready state is not called on a view that already has a parent.
            if (parent != null) {
                val parent = this.parent as ViewGroup
                val index = parent.indexOfChild(this)
                if (index >= 0) {
                    parent.removeViewAt(index)
                    viewAdded = false
                }
            }
            // Inside with, this sets the view's player property, binding the view to the
            // controller's player.
            player = this@PlayerController.player
        }
        val exoPlayer = player

        // Progressive media source for the given path
        val obtainDataSourceFactory = DefaultDataSourceFactory(context)
        val extractorsFactory = com.google.android.exoplayer2.extractor.DefaultExtractorsFactory()
        val loadErrorPolicy = com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy()
        val uri = Uri.parse(videoPath)
        val mediaSource = com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(obtainDataSourceFactory, extractorsFactory)
            .setLoadErrorHandlingPolicy(loadErrorPolicy)
            .setContinueLoadingCheckIntervalBytes(1048576)
            .createMediaSource(MediaItem.fromUri(uri))

        // Replace the playlist with the single media source
        exoPlayer.setMediaSource(mediaSource)

        // Default audio attributes with audio focus handling
        val audioAttributes = com.google.android.exoplayer2.audio.AudioAttributes.DEFAULT
        exoPlayer.setAudioAttributes(audioAttributes, true)

        // Start playing and repeat the single item
        exoPlayer.playWhenReady = true
        exoPlayer.repeatMode = 1
        exoPlayer.prepare()
        // Called after prepare, which does not block, so the caller can register on stateData
        // before the state callbacks arrive.
        observe(stateData)
    }

    /** Stops the video and takes its view out of the page. */
    fun cleanResources() {
        // Only stops playback; the player and its listeners stay in place, so startPlayback can
        // reuse them.
        player.stop()
        (playerView.parent as? ViewGroup)?.removeView(playerView)
        viewAdded = false
    }

    fun pause(){
        player.playWhenReady = false
        // Emitted here because clearing playWhenReady leaves the playback state unchanged, so the
        // event listener would publish nothing.
        stateData.setValue(PlayStateEvent(PlayState.PAUSE))
    }

    companion object {
        @JvmStatic
        fun requirePlayerView(controller: PlayerController): PlayerView = controller.playerView
    }
}
