/*
 * Checks under Robolectric that AudioPlayer keeps at most one MediaPlayer. The shadow of every
 * created player is collected in order, so the state of each can be compared after each call.
 */
package audioPlayer

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State

@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun aNamedSoundPlaysAloneUntilCleanedUp() {
        // What the device's media framework would give for a short sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val players = mutableListOf<ShadowMediaPlayer>()
        // The listener fires on each MediaPlayer creation, so the list's order is creation order.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val player = AudioPlayer(ApplicationProvider.getApplicationContext())

        player.play("win")
        assertEquals(listOf(State.STARTED), players.map { it.state })

        player.play("correct_answer")
        // END is the shadow's state after release: playing a second sound has released the first.
        assertEquals(listOf(State.END, State.STARTED), players.map { it.state })

        player.cleanUp()
        assertEquals(listOf(State.END, State.END), players.map { it.state })
    }
}
