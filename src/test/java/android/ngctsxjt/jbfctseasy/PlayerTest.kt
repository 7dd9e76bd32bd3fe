/*
 * Drives PlayerController through a real ExoPlayer playing a generated one-second WAV file. The
 * test builds a host activity and a fragment with no view, then gives both to the controller.
 * startPlayback receives a container, the file path and a callback, and the callback observes the
 * LiveData of PlayStateHolder values. The main looper is pumped until READY or ERROR arrives. Then
 * the fragment is capped at STARTED and removed, to see playback pause and finish. States are
 * recorded only after startPlayback's callback has attached the observer.
 */
package android.ngctsxjt.jbfctseasy

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.player.state.PlayStateHolder
import app.player.state.PlayerController
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoListener
import com.mc.cpyr.module_player.PlayState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    /** A short mono 16-bit PCM WAV file: a local media file ExoPlayer's extractors read. */
    private fun wavFile(dir: File): File {
        // 8000 samples at 8000 Hz is one second of mono audio, which takes 16000 data bytes.
        val samples = 8000
        // A 44-byte header plus 2 bytes per sample; WAV fields are little-endian, and the sample
        // bytes stay zero.
        val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        // RIFF chunk size is the file size minus 8: 36 + 16000 = 16036.
        data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        // fmt chunk of 16 bytes: PCM format 1, one channel, 8000 Hz, byte rate 8000 × 1 × 2 =
        // 16000, block align 2 and 16 bits per sample.
        data.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000)
            .putShort(2).putShort(16)
        data.put("data".toByteArray()).putInt(samples * 2)
        // Writes the whole backing array, header and silent samples together.
        return File(dir, "clip.wav").apply { writeBytes(data.array()) }
    }

    @Test
    fun controllerPlaysALocalFileAndFollowsTheScreenLifecycle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Fragment()
        // Added by tag with no view, so the fragment has a lifecycle for the controller to follow.
        activity.supportFragmentManager.beginTransaction().add(page, "detail").commitNow()
        val container = FrameLayout(activity)
        val states = ArrayList<PlayState>()
        // the detail page hands itself to the controller, whose observer follows the page's lifecycle
        val controller = PlayerController(activity, page)
        // Playback is set to start as soon as media is ready, right after construction.
        assertTrue(controller.exoPlayer.playWhenReady)
        // the player hands each video size to the controller's listener, which logs its ratio; a zero height is let be
        val sizes = PlayerController::class.java.getDeclaredField("videoSizeListener").apply { isAccessible = true }
        (sizes.get(controller) as VideoListener).onVideoSizeChanged(1920, 0, 0, 1f)

        controller.startPlayback(container, wavFile(activity.cacheDir).absolutePath) { data ->
            data.observeForever { states.add((it as PlayStateHolder).playState) }
        }
        val player = controller.exoPlayer
        // Repeat mode 1 is Player.REPEAT_MODE_ONE.
        assertEquals(1, player.repeatMode)
        assertTrue(player.currentMediaItem!!.playbackProperties!!.uri.toString().endsWith("clip.wav"))
        // Waits up to five seconds of wall time. ExoPlayer prepares on its own thread and posts to
        // the main looper, so each round sleeps 20 ms and then advances the looper by 20 ms.
        val end = System.currentTimeMillis() + 5000
        while (PlayState.READY !in states && PlayState.ERROR !in states && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        assertTrue(PlayState.READY in states)
        // The controller placed exactly one view in the container.
        assertEquals(1, container.childCount)

        // Capping the fragment at STARTED moves it back through onPause, which the controller
        // answers by pausing.
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow()
        assertFalse(player.playWhenReady)
        assertEquals(PlayState.PAUSE, states.last())
        // Removing the fragment destroys it; the controller then reports COMPLETE and the player
        // drops to idle.
        activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        assertEquals(PlayState.COMPLETE, states.last())
        assertEquals(Player.STATE_IDLE, player.playbackState)
    }
}
