package unnamed

import android.media.MediaPlayer

/**
 * The splash video loops and plays without sound.
 */
object VideoPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.isLooping = true
        mp.setVolume(0f, 0f)
    }
}
