/*
 * Robolectric tests drive MainActivity through its Compose tree, each waiting past the splash
 * until the menu's rules entry shows, then clicking menu entries by their text and checking the
 * screen that follows.
 */
package presentation.screens.main

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.myapplication.MainActivity
import com.myapplication.StopKoinAfterActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    /**
     * Order 0 makes this the outer rule, so its teardown runs after the activity rule's.
     */
    @get:Rule(order = 0)
    val koin = StopKoinAfterActivity

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val play = "يلا بينا نلعب"
    private val rules = "هنلعب ازاي؟"
    private val gameHeader = "الى علية العلامة هو الى هيسأل"

    @Before
    fun waitPastTheSplash() {
        // Fails the test if the rules entry has not appeared within 10,000 ms.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(rules).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun playOpensTheGameWithTheStartSound() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Gives every data source a 100 ms duration and no preparation delay, so shadow players
        // can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }

        rule.onNodeWithText(play).performClick()
        rule.onNodeWithText(gameHeader).assertExists()
        // single() also fails when no player, or more than one, was created.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
    }

    @Test
    fun theRulesGoBackWithTheArrowAndStartAGameWithTheirButton() {
        rule.onNodeWithText(rules).performClick()
        rule.onNodeWithText("هنلعبو ازاي؟").assertExists()
        rule.onNodeWithContentDescription("Back Button").performClick()
        rule.onNodeWithText("هنلعبو ازاي؟").assertDoesNotExist()

        rule.onNodeWithText(rules).performClick()
        // Scrolls the node into view first, since a click needs it on screen.
        rule.onNodeWithText(play).performScrollTo().performClick()
        rule.onNodeWithText(gameHeader).assertExists()
    }
}
