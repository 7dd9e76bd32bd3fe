/*
 * Wraps a PlayState so that two holders are equal, and hash alike, exactly when their play states
 * are equal.
 */
package app.player.state

import app.core.strings.util.LogUtil
import com.mc.cpyr.module_player.PlayState
import support.strings.StringDecoder

class PlayStateHolder(@JvmField val playState: PlayState) {

    /**
     * The text is a decoded prefix followed by the play state, built through LogUtil.
     */
    override fun toString(): String = LogUtil.decodeAndBuild(
        byteArrayOf(-84),
        133,
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 112)).append(playState),
    )

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PlayStateHolder -> false
        else -> playState == other.playState
    }

    override fun hashCode(): Int = playState.hashCode()
}
