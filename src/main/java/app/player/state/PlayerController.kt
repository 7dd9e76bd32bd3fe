package app.player.state

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import app.camera.image.MmkvHolder
import app.util.log.LogBuilders
import app.util.text.TextDecoder
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.mc.cpyr.module_player.`AmazingVideoPlayer$bindLifecycle$1`
import com.mc.cpyr.module_player.PlayState
import core.lifecycle.AppComponentHolder
import core.lifecycle.Emitter
import support.strings.StringDecoder
import java.util.Collections
import java.util.Objects
import oOOOOo0.o00oo.oo0oOo0.oo0oOo0.o000o00O
import oOOOOo0.o00oo.oo0oOo0.oo0oOo0.o0OO0O0.o000o0o
import oOOOOo0.o00oo.oo0oOo0.oo0oOo0.o0o0000O.o00O_2
import oOOOOo0.o00oo.oo0oOo0.oo0oOo0.o0oOO.o0o000oO
import oOOOOo0.o00oo.oo0oOo0.oo0oOo0.o0oOoo0O
import oOOOOo0.o00oo.oo0oOo0.oo0oOo0.oO00O
import oOOOOo0.o00oo.oo0oOo0.oo0oOo0.oO0ooO.OoOOO00_2
import oOOOOo0.o00oo.oo0oOo0.oo0oOo0.oOO0
import oOOOOo0.o00oo.oo0oOo0.oo0oOo0.oo000o00
import oOOOOo0.o00oo.oo0oOo0.oo0oOo0.ooO000O0
import oOOOOo0.o00oo.oo0oOo0.oo0oOo0.ooOOOO
import oOOOOo0.o00oo.oo0oOo0.oo0oOo0.ooOoOO0O.o0Oo0o00
import oOOOOo0.o00oo.oo0oOo0.oo0oOo0.ooOoo0o

class PlayerController(private val context: Context, private var owner: AppComponentHolder) {
    private lateinit var playerView: OoOOO00_2
    private lateinit var player: oO00O

    private val stateData: Emitter<PlayStateEvent> = Emitter()
    private lateinit var container: FrameLayout
    private var viewAdded = false

    private val videoSizeListener = object : o0Oo0o00 {
        override fun oo0oOo0(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float,
        ) {
            val aspectRatio = width / height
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
            LogBuilders.appendAndLog(screenBuilder, context.resources.displayMetrics.heightPixels, screenTag)

            val screenRatio = width > height

            // Resize mode 1 keeps the width fixed, 2 keeps the height fixed
            if (screenRatio) {
                playerView.resizeMode = 1
            } else {
                playerView.resizeMode = 2
            }
        }
    }

    private val playerListener = object : o0oOoo0O.oo0oOo0 {
        override fun o0O00(playbackState: Int) {
            Log.i(StringDecoder.decode(byteArrayOf(), 236), TextDecoder.decode(byteArrayOf(), 83) + playbackState)
            // Playback states: 1 idle, 2 buffering, 3 ready, 4 ended
            when (playbackState) {
                1 -> {
                    stateData.o000OO0O(PlayStateEvent(PlayState.ERROR))
                }

                2 -> {
                    stateData.o000OO0O(PlayStateEvent(PlayState.BUFFERING))
                }

                3 -> {
                    if (!viewAdded) {
                        MmkvHolder.get().i(StringDecoder.decode(byteArrayOf(), 156))

                        container.addView(playerView)
                        viewAdded = true
                    }
                    stateData.o000OO0O(PlayStateEvent(PlayState.READY))
                }

                4 -> {
                    stateData.o000OO0O(PlayStateEvent(PlayState.COMPLETE))
                }
            }
        }

        override fun oOOo0O0(isPlaying: Boolean, reason: Int) {
            Log.i(StringDecoder.decode(byteArrayOf(), 78), TextDecoder.decode(byteArrayOf(), 177) + isPlaying)
        }
    }

    init {
        playerView = OoOOO00_2(context)
        val builder = oO00O.ooO00oo(context)
        oOOOOo0.o00oo.oo0oOo0.oo0oOo0.oO0ooO.ooO0OO0o_2.o00oooo(!builder.oo0oo0OO)
        builder.oo0oo0OO = true
        player = oO00O(builder).also { exoPlayer ->
            playerView.useController = false
            playerView.player = exoPlayer
            exoPlayer.ooOO0O0(videoSizeListener)
            exoPlayer.o0OO0oO(playerListener)
        }

        owner.lifecycle.oo0oOo0(`AmazingVideoPlayer$bindLifecycle$1`(this))
    }

    fun startPlayback(
        container: FrameLayout,
        videoPath: String,
        observe: (Emitter<PlayStateEvent>) -> Unit,
    ) {
        this.container = container
        MmkvHolder.get().i(TextDecoder.decode(byteArrayOf(), 12))
        with(playerView) {
            if (parent != null) {
                val parent = this.parent as ViewGroup
                val index = parent.indexOfChild(this)
                if (index >= 0) {
                    parent.removeViewAt(index)
                    viewAdded = false
                }
            }
            player = this@PlayerController.player
        }
        val exoPlayer = player

        // Progressive media source for the given path
        val obtainDataSourceFactory = o00O_2(context)
        val extractorsFactory = oOOOOo0.o00oo.oo0oOo0.oo0oOo0.oooooo0o.o00oooo()
        val loadErrorPolicy = oOOOOo0.o00oo.oo0oOo0.oo0oOo0.o0o0000O.o00oo_2()
        val uri = Uri.parse(videoPath)
        Collections.emptyList<Any>()
        Collections.emptyMap<Any, Any>()
        val streamKeys: List<Nothing> = Collections.emptyList()
        val subtitles: List<Nothing> = Collections.emptyList()
        oOOOOo0.o00oo.oo0oOo0.oo0oOo0.oO0ooO.ooO0OO0o_2.o00oooo(true)
        val playbackProperties: ooO000O0.o00oooo?
        val uriString: String?
        if (uri != null) {
            playbackProperties = ooO000O0.o00oooo(uri, null, null, null, streamKeys, null, subtitles, null, null)
            uriString = uri.toString()
        } else {
            uriString = null
            playbackProperties = null
        }
        Objects.requireNonNull(uriString)
        val properties = playbackProperties!!
        val mediaSource = oOOOOo0.o00oo.oo0oOo0.oo0oOo0.o0OO0O0.o00oo_2(
            properties.oo0oOo0, obtainDataSourceFactory, extractorsFactory, loadErrorPolicy, null,
            1048576, properties.o000000, null
        )

        // Replace the playlist with the single media source
        exoPlayer.oOOooO0O()
        Objects.requireNonNull(exoPlayer.OoOOO00)
        val playerImpl: ooOOOO = exoPlayer.OOOO
        Objects.requireNonNull(playerImpl)
        val sources: List<oOOOOo0.o00oo.oo0oOo0.oo0oOo0.o0OO0O0.ooOo0o0O> = Collections.singletonList(mediaSource)
        playerImpl.ooOO0O0()
        playerImpl.getCurrentPosition()
        playerImpl.ooO0oOo++
        if (!playerImpl.o000OO0O.isEmpty()) {
            playerImpl.o0O0o0o0(0, playerImpl.o000OO0O.size)
        }
        val holders = ArrayList<oo000o00.ooO0Oooo>()
        for (index in sources.indices) {
            val holder = oo000o00.ooO0Oooo(sources[index], playerImpl.OoOOO00)
            holders.add(holder)
            playerImpl.o000OO0O.add(index, ooOOOO.oo0oOo0(holder.ooO00oo, holder.oo0oOo0.oOO0OOOO))
        }
        playerImpl.oo0oo0o = playerImpl.oo0oo0o.o0Oo0oo(0, holders.size)
        val shuffleOrder: o000o0o = playerImpl.oo0oo0o
        val timeline = oOO0(playerImpl.o000OO0O, shuffleOrder)
        if (!timeline.oo0oo0OO() && -1 >= timeline.o0Oo0oo) {
            throw IllegalSeekPositionException(timeline, -1, -9223372036854775807L)
        }
        val windowIndex = timeline.oo0oOo0(playerImpl.o00oo)
        val playbackInfo = playerImpl.oOOo0O0(
            playerImpl.oO0, timeline,
            playerImpl.OO000O(timeline, windowIndex, -9223372036854775807L)
        )
        var state = playbackInfo.OOOO
        if (windowIndex != -1 && state != 1) {
            state = if (!timeline.oo0oo0OO() && windowIndex < timeline.o0Oo0oo) 2 else 4
        }
        val newPlaybackInfo = playbackInfo.oOOOOo0(state)
        val internalPlayer: ooOoo0o = playerImpl.oOOOOo0_4
        val startPositionUs = o000o00O.oo0oOo0(-9223372036854775807L)
        val currentShuffleOrder = playerImpl.oo0oo0o
        internalPlayer.oOo00OoO.ooO0Oooo(
            17, ooOoo0o.oo0oOo0(holders, currentShuffleOrder, windowIndex, startPositionUs, null)
        ).sendToTarget()
        playerImpl.o000o0o(newPlaybackInfo, false, 4, 0, 1, false)

        // Default audio attributes with audio focus handling
        val audioAttributes = oOOOOo0.o00oo.oo0oOo0.oo0oOo0.oO0OOOoO.o00O_2.o00oooo
        exoPlayer.oOOooO0O()
        if (!exoPlayer.o0O0o0o0) {
            if (!o0o000oO.oo0oOo0(exoPlayer.o000ooO, audioAttributes)) {
                exoPlayer.o000ooO = audioAttributes
                exoPlayer.o000o0o(1, 3, audioAttributes)
                exoPlayer.oOO0OOOO.ooO0Oooo(o0o000oO.ooO0oOo(1))
                val analytics = exoPlayer.OoOOO00
                val eventTime = analytics.oo0O00O()
                val event = oOOOOo0.o00oo.oo0oOo0.oo0oOo0.o0o000OO.oO00OoOO_2(eventTime, audioAttributes)
                analytics.OoOOO00.put(1016, eventTime)
                val listeners = analytics.ooO0OO0o
                listeners.ooO00oo(1016, event)
                listeners.oo0oOo0()
                for (audioListener in exoPlayer.oOOOOo0_4) {
                    audioListener.OOOO()
                }
            }
            exoPlayer.oOo00OoO.ooO0Oooo(audioAttributes)
            val playWhenReady = exoPlayer.o000OO0O()
            val playerCommand = exoPlayer.oOo00OoO.o0Oo0oo(playWhenReady, exoPlayer.getPlaybackState())
            exoPlayer.o0oO0oOo(playWhenReady, playerCommand, oO00O.oooooO0O(playWhenReady, playerCommand))
        }

        // Start playing and repeat the single item
        exoPlayer.o00oo(true)
        exoPlayer.oOOooO0O()
        exoPlayer.OOOO.setRepeatMode(1)
        exoPlayer.prepare()
        observe(stateData)
    }

    fun pause(){
        player.o00oo(false)
        stateData.o000OO0O(PlayStateEvent(PlayState.PAUSE))
    }
}
