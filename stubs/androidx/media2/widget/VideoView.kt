// Stand-in for androidx.media2 (not served to this build): a plain view holding its player.
package androidx.media2.widget

import android.content.Context
import android.widget.FrameLayout
import androidx.media2.player.MediaPlayer

class VideoView(context: Context) : FrameLayout(context) {
    var player: MediaPlayer? = null
        private set

    fun setPlayer(player: MediaPlayer) {
        this.player = player
    }
}
