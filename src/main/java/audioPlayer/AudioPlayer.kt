package audioPlayer

import android.content.Context
import android.media.MediaPlayer

import com.myapplication.R

/**
 * Plays the app's short sounds, one at a time, by the name of their raw resource.
 */
class AudioPlayer(private val context: Context) {
    private val sounds = mapOf(
        "start_game" to R.raw.start_game,
        "correct_answer" to R.raw.correct_answer,
        "wrong_answer" to R.raw.wrong_answer,
        "win" to R.raw.win,
        "new_card" to R.raw.new_card
    )
    private var mediaPlayer: MediaPlayer? = null

    fun play(name: String) {
        cleanUp()
        // create returns null when the sound cannot be opened; then nothing plays.
        mediaPlayer = MediaPlayer.create(context, sounds.getValue(name))?.apply { start() }
    }

    /** Stops and releases what is playing. */
    fun cleanUp() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
