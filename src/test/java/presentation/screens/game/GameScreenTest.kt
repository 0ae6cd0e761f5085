/*
 * Plays GameScreen through its buttons and checks the scores, the card shown, and the winning and
 * no-winner endings. Each test starts with a fresh GameScreen and its own AudioPlayer in a
 * Navigator. Helpers click buttons by their exact text and read the two scores as the numeric text
 * nodes, ordered left to right.
 */
package presentation.screens.game

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import audioPlayer.AudioPlayer
import cafe.adriel.voyager.navigator.Navigator
import com.myapplication.MainActivity
import com.myapplication.StopKoinAfterActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import presentation.screens.winning.WinningScreen

/**
 * GameScreen's own handlers, in a Voyager Navigator on the app's activity. The boy starts, with
 * the guess card selected; a score shows on its own as a number.
 */
@RunWith(RobolectricTestRunner::class)
class GameScreenTest {
    @get:Rule(order = 0)
    val koin = StopKoinAfterActivity

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private lateinit var player: AudioPlayer
    private lateinit var game: GameScreen

    /**
     * These button texts are matched exactly, including the spaces and line breaks inside them.
     */
    private val wrong = " غلط \n يلا تحدي"
    private val correct = "صح"
    private val penalty = "عيوطة\nاخصم نقطتين"
    private val bravo = "شطورة ونفذ التحدي"
    private val playAgain = "يلا نلعب تاني"

    @Before
    fun showGame() {
        // The activity serves as the Context for the player's MediaPlayers.
        player = AudioPlayer(rule.activity)
        game = GameScreen(player)
        rule.activity.setContent { Navigator(game) }
    }

    /**
     * Clicks happen in the order given, and each text must match exactly one node.
     */
    private fun click(vararg texts: String) = texts.forEach { rule.onNodeWithText(it).performClick() }

    /** The boy's and the girl's scores, left to right. */
    private fun scores() = rule.onAllNodes(SemanticsMatcher("a score") {
        // A node counts as a score when its only text parses as an Int; negative values such as -1
        // parse too.
        it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text?.toIntOrNull() != null
    }).fetchSemanticsNodes().sortedBy { it.boundsInRoot.left }
        .map { it.config[SemanticsProperties.Text].single().text.toInt() }

    private fun assertShown(text: String) = rule.onNodeWithText(text).assertExists()

    @Test
    fun aCorrectAnswerScoresForThePlayerOrTakesTheLargerScoreOffTheOpponent() {
        click(correct)
        // The boy's correct answer gives him a point and shows the next guess card.
        assertEquals(listOf(1, 0), scores())
        assertShown(game.GuessList[1])

        click(wrong, bravo, correct)
        // Starting from 2 to 1 after the bravo, this correct answer leaves 2 to -1.
        assertEquals(listOf(2, -1), scores())
        assertShown(game.GuessList[3])
    }

    @Test
    fun aWrongAnswerWithNoPointsSwapsTheCardAndAdvancesItsRound() {
        click(wrong)
        assertEquals(listOf(0, 0), scores())
        // At 0 points, a wrong answer swaps the guess card for the next challenge card.
        assertShown(game.ChallengeList[1])
        rule.onNodeWithText(game.GuessList[0]).assertDoesNotExist()

        click(wrong)
        // A second wrong answer at 0 points returns to the guess card one round on, with no
        // penalty offered.
        assertShown(game.GuessList[1])
        rule.onNodeWithText(penalty).assertDoesNotExist()
    }

    @Test
    fun aWrongAnswerWithPointsOffersPenaltyOrBravoAndBravoGivesBothAPoint() {
        click(correct, wrong)
        assertEquals(listOf(1, 0), scores())
        // At 1 point, a wrong answer shows the challenge card, and the correct button gives way to
        // penalty and bravo.
        assertShown(game.ChallengeList[0])
        rule.onNodeWithText(correct).assertDoesNotExist()

        click(bravo)
        // Bravo gives both players a point, moving 1 to 0 up to 2 to 1.
        assertEquals(listOf(2, 1), scores())
        assertShown(game.GuessList[2])
        rule.onNodeWithText(bravo).assertDoesNotExist()
        assertShown(correct)
    }

    @Test
    fun thePenaltyTakesAPointOrPassesTheTurnFromAPlayerWithNone() {
        click(correct, wrong, bravo, wrong, penalty)
        // The penalty takes one of the boy's two points.
        assertEquals(listOf(1, 1), scores())
        assertShown(game.ChallengeList[1])

        click(wrong, penalty, wrong, penalty)
        // Wrong then penalty takes the boy from 1 to 0. A second wrong then penalty, with him at
        // 0, leaves the scores as they are.
        assertEquals(listOf(0, 1), scores())
        assertShown(game.GuessList[2])

        // The turn has passed: the girl's correct answer scores for her.
        click(correct)
        assertEquals(listOf(0, 2), scores())
    }

    @Test
    fun aWinOnTheLastRoundShowsTheWinnerAndNotNoWinner() {
        // Nine correct answers reach 9 points without a win.
        repeat(9) { click(correct) }
        // Each time the boy loses a point to the penalty and wins it back, the guess round advances.
        repeat(4) { click(wrong, penalty, correct) }
        // After the guess rounds used up above, the tenth point still shows the winner rather than
        // the no-winner screen.
        click(correct)
        assertShown("! مبرووك")
        rule.onNodeWithText("! ملوك اللعبة").assertDoesNotExist()
    }

    @Test
    fun tenPointsShowTheWinnerWhoseButtonStartsANewGame() {
        // Ten correct answers in a row reach ten points and show the winner.
        repeat(10) { click(correct) }
        assertShown("! مبرووك")
        rule.onNodeWithText("هو الكسبان", substring = true).assertExists()

        click(playAgain)
        rule.onNodeWithText("! مبرووك").assertDoesNotExist()
        // The new game starts from 0 to 0.
        assertEquals(listOf(0, 0), scores())
    }

    @Test
    fun theGirlsWinShowsHerWordsAndTheBackArrowLeaves() {
        // The back stack has the game beneath a WinningScreen; with false, that screen shows the
        // girl's words.
        rule.activity.setContent { Navigator(listOf(game, WinningScreen(3, 10, false, player))) }
        rule.onNodeWithText("هي الي كسبت", substring = true).assertExists()

        rule.onNodeWithContentDescription("Back Button").performClick()
        // The back arrow pops to the game, whose scores read 0 to 0.
        assertEquals(listOf(0, 0), scores())
    }

    @Test
    fun runningOutOfCardsShowsNoWinnerWhoseButtonStartsANewGame() {
        // Each wrong answer at 0 points advances the challenge round, then the guess round.
        repeat(2 * (game.ChallengeList.size - 1) - 1) { click(wrong) }
        assertShown("! ملوك اللعبة")

        click(playAgain)
        rule.onNodeWithText("! ملوك اللعبة").assertDoesNotExist()
        // Play again starts a new game at 0 to 0.
        assertEquals(listOf(0, 0), scores())
    }
}
