package com.mc.cpyr.module_player

import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import java.util.Collections
import jetpack.lifecycle.LifecycleSource
import jetpack.lifecycle.LifecycleStateObserver
import app.player.state.PlayStateHolder
import app.player.state.PlayerController
import shared.media.playback.engine.LibraryInfo
import shared.media.playback.engine.ReleaseTimeoutEvent
import shared.media.playback.engine.analytics.PlayerReleasedEvent
import shared.media.playback.engine.ui.surface.PausableView
import shared.media.playback.engine.util.PlayerLog
import shared.media.playback.engine.util.Util
import app.util.text.codec.bytes.ByteStringDecoder

/**
 * @Describe : 播放器生命周期管理类.
 */
class AmazingVideoPlayerLifecycleObserver(private val player: PlayerController) :
    LifecycleStateObserver {
    override fun onStateChanged(source: LifecycleSource, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val playerView: View? = PlayerController.requirePlayerView(player).view
                if (playerView is PausableView) {
                    (playerView as PausableView).onResume()
                }
                Log.i(ByteStringDecoder.decode(byteArrayOf(), 77), ByteStringDecoder.decode(byteArrayOf(), 110))
                player.exoPlayer.playWhenReady(true)
                player.stateData.setValue(PlayStateHolder(PlayState.PLAYING))
            }
            Lifecycle.Event.ON_PAUSE -> {
                val playerView: View? = PlayerController.requirePlayerView(player).view
                if (playerView is PausableView) {
                    (playerView as PausableView).onPause()
                }
                player.pause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                PlayerController.requirePlayerView(player).overlayFrameLayout?.removeAllViews()
                val exoPlayer = player.exoPlayer
                exoPlayer.release()
                if (Util.SDK_INT < 21 && exoPlayer.audioTrack != null) {
                    exoPlayer.audioTrack!!.release()
                    exoPlayer.audioTrack = null
                }
                exoPlayer.audioFocusManager.setPlayerVolume(false)
                val streamVolumeManager = exoPlayer.streamVolumeManager
                val volumeReceiver = streamVolumeManager.volumeReceiver
                if (volumeReceiver != null) {
                    try {
                        streamVolumeManager.context.unregisterReceiver(volumeReceiver)
                    } catch (e: RuntimeException) {
                        PlayerLog.w("StreamVolumeManager", "Error unregistering stream volume receiver", e)
                    }
                    streamVolumeManager.volumeReceiver = null
                }
                exoPlayer.wakeLockManager.stayAwake = false
                exoPlayer.wakeLockManager.updateLock()
                exoPlayer.wifiLockManager.stayAwake = false
                exoPlayer.wifiLockManager.updateLock()
                exoPlayer.deviceInfoManager.listener = null
                exoPlayer.deviceInfoManager.release()

                val playerImpl = exoPlayer.playerImpl
                val hash = Integer.toHexString(System.identityHashCode(playerImpl))
                val deviceInfo = Util.DEVICE_DEBUG_INFO
                val modules = synchronized(LibraryInfo::class.java) {
                    LibraryInfo.registeredModulesString
                }
                PlayerLog.i("ExoPlayerImpl", "Release $hash [ExoPlayerLib/2.13.2] [$deviceInfo] [$modules]")
                val internalPlayer = playerImpl.internalPlayer
                // 等待内部播放线程在超时时间内完成释放
                val internalReleased = synchronized(internalPlayer) {
                    if (!internalPlayer.released && internalPlayer.playbackThread.isAlive) {
                        internalPlayer.handler.sendEmptyMessage(7)
                        var remainingMs = internalPlayer.releaseTimeoutMs
                        synchronized(internalPlayer) {
                            val deadlineMs = internalPlayer.clock.elapsedRealtime() + remainingMs
                            var wasInterrupted = false
                            while (!internalPlayer.released && remainingMs > 0L) {
                                try {
                                    (internalPlayer as java.lang.Object).wait(remainingMs)
                                } catch (e: InterruptedException) {
                                    wasInterrupted = true
                                }
                                remainingMs = deadlineMs - internalPlayer.clock.elapsedRealtime()
                            }
                            if (wasInterrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                        internalPlayer.released
                    } else {
                        true
                    }
                }
                if (!internalReleased) {
                    val listeners = playerImpl.listeners
                    listeners.queueEvent(11, ReleaseTimeoutEvent.INSTANCE)
                    listeners.flushEvents()
                }
                playerImpl.listeners.release()
                playerImpl.playbackHandler.handler.removeCallbacksAndMessages(null)
                val implAnalyticsCollector = playerImpl.analyticsCollector
                if (implAnalyticsCollector != null) {
                    playerImpl.eventDispatcher.removeListener(implAnalyticsCollector)
                }
                var playbackInfo = playerImpl.playbackInfo.copyWithPlaybackState(1)
                playerImpl.playbackInfo = playbackInfo
                playbackInfo = playbackInfo.copyWithLoadingPeriodId(playbackInfo.periodId)
                playerImpl.playbackInfo = playbackInfo
                playbackInfo.bufferedPositionUs = playbackInfo.positionUs
                playerImpl.playbackInfo.totalBufferedDurationUs = 0L

                // 通知分析监听器播放器已释放
                val analyticsCollector = exoPlayer.analyticsCollector
                val eventTime = analyticsCollector.createEventTime()
                analyticsCollector.eventTimes.put(1036, eventTime)
                val collectorListeners = analyticsCollector.listeners
                val releasedEvent = PlayerReleasedEvent(eventTime)
                collectorListeners.handlerWrapper.handler.obtainMessage(1, 1036, 0, releasedEvent).sendToTarget()

                exoPlayer.removeSurfaceCallbacks()
                if (exoPlayer.pendingSurface != null) {
                    if (exoPlayer.ownsSurface) {
                        exoPlayer.pendingSurface!!.release()
                    }
                    exoPlayer.pendingSurface = null
                }
                if (exoPlayer.hasPendingSize) throw NullPointerException()
                exoPlayer.pendingCues = Collections.emptyList()
                exoPlayer.released = true
                player.stateData.setValue(PlayStateHolder(PlayState.COMPLETE))
            }
        }
    }
}
