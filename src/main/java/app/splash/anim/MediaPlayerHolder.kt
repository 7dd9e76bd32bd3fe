/*
 * Holds one process-wide MediaPlayer reference, null until assigned, which any code can read or
 * replace.
 */
package app.splash.anim

import android.media.MediaPlayer

object MediaPlayerHolder {
    var player: MediaPlayer? = null
}
