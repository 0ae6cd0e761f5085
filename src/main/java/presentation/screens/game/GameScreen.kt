/*
 * Runs a two-player, round-based card game screen built with Compose and Voyager. It shows both
 * players' boxes and scores, one guess card and one challenge card taken from two lists, and a
 * pair of answer buttons. All game state lives in remembered states inside content. Each button
 * handler changes the scores, the active player, the selected card and the animation flags
 * together, then calls checkReachingWinning, which swaps this screen for a result screen. The
 * isWrongAnswer flag picks which of the two button pairs is on screen, and the two animation flags
 * drive the card widths.
 */
package presentation.screens.game

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import audioPlayer.AudioPlayer
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import data.enum_.StepTypes
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.painterResource
import presentation.components.AppPrimaryButton
import presentation.components.TextWithBackgroundBorder
import presentation.screens.winning.NoWinningScreen
import presentation.screens.winning.WinningScreen
import presentation.theme.BOLD_SILVER_BACKGROUND_COLOR
import utils.CommonUtil
import kotlin.math.max

/**
 * Only player is a primary-constructor property, so the generated equals, hashCode and copy ignore
 * the two lists. Each new instance builds its own lists when it is constructed.
 */
data class GameScreen(val player: AudioPlayer? = null) : Screen {
    /**
     * Guess cards are indexed by guessRoundNumber. The game ends once that round reaches the last
     * index, so any value the UI reads stays within the list.
     */
    val GuessList = CommonUtil.gettingGuessList();
    /**
     * Challenge cards are indexed by challengeRoundNumber, with the same last-index end rule that
     * checkReachingWinning applies to guess cards.
     */
    val ChallengeList = CommonUtil.gettingChallengeList();

    @Composable
    override fun Content() {
        // currentOrThrow throws when no Voyager navigator is provided in the composition, so
        // Content only works inside a Navigator.
        val navigator = LocalNavigator.currentOrThrow
        content(navigator)
    }

    /**
     * Takes a nullable navigator. With null, the result screen is never pushed, but
     * checkReachingWinning still runs its player calls.
     */
    @Composable
    private fun content(
        navigator: Navigator? = null,

        ) {
        // Both round counters are delegated states, so a write such as guessRoundNumber += 1
        // recomposes and the card row re-reads the list with the new index.
        var guessRoundNumber by remember { mutableStateOf(0) }
        var challengeRoundNumber by remember { mutableStateOf(0) }
        // True while the second button pair is shown, after a wrong answer with at least one point
        // on the board. Every handler in that pair sets it back to false.
        var isWrongAnswer: MutableState<Boolean> = remember { mutableStateOf(false) }
        // boyState and femaleState are always opposite: each handler flips both or neither. They
        // mark the active player with a red border in UserBox and decide whose score changes.
        var boyState: MutableState<Boolean> = remember { mutableStateOf(true) }
        var femaleState: MutableState<Boolean> = remember { mutableStateOf(false) }
        // isGuessSelected and isChallengeSelected are kept opposite in the same way, and they mark
        // which card is highlighted.
        var isGuessSelected: MutableState<Boolean> = remember { mutableStateOf(true) }
        var isChallengeSelected: MutableState<Boolean> = remember { mutableStateOf(false) }
        var boyValue: MutableState<Int> = remember { mutableStateOf(0) }
        var femaleValue: MutableState<Int> = remember { mutableStateOf(0) }
        // Card widths in the Animatable's float units. A card whose animation flag is true shrinks
        // to 100, and the other stays at 280.
        val onWidth = 100f
        val offWidth = 280f

        /** guess **/
        var isGuessAnimating: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Guess starts with its flag false, so it begins wide at 280, while challenge starts
        // narrow at 100.
        val guessAnimatable = remember { Animatable(if (isGuessAnimating.value) onWidth else offWidth) }
        // Restarts whenever the guess flag changes, cancelling any running animation and springing
        // from the current width to the new target.
        LaunchedEffect(isGuessAnimating.value) {
            guessAnimatable.animateTo(
                targetValue = if (isGuessAnimating.value) onWidth else offWidth,
                animationSpec = animationSpec(isGuessAnimating.value)
            )
        }
        // animateFloatAsState adds a second default spring on top of the Animatable, so the drawn
        // width follows the animated value with extra smoothing.
        val animatedGuessWidth by animateFloatAsState(guessAnimatable.value)

        /** challenge **/
        var isChallengeAnimating: MutableState<Boolean> = remember { mutableStateOf(true) }
        // Its flag starts true, opposite to the guess flag, so one card is narrow and the other
        // wide from the first frame.
        val challengeAnimatable = remember { Animatable(if (isChallengeAnimating.value) onWidth else offWidth) }
        // This effect is keyed on the guess flag. It still tracks the challenge flag because every
        // handler changes both flags together in the same click.
        LaunchedEffect(isGuessAnimating.value) {
            challengeAnimatable.animateTo(
                targetValue = if (isChallengeAnimating.value) onWidth else offWidth,
                animationSpec = animationSpec(isChallengeAnimating.value)
            )
        }
        // Smooths the challenge width the same way as the guess width.
        val animatedChallengeWidth by animateFloatAsState(challengeAnimatable.value)

        // The same vertical gradient is painted on the Scaffold and again on the scrolling Column,
        // so the content area shows the gradient, not the Scaffold's default background.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = GradientBackgroundBrush(
                        vertical = true, colors = listOf(
                            BOLD_SILVER_BACKGROUND_COLOR,
                            Color(0xFF0D0D0C)
                        )
                    )
                )
                .padding(horizontal = 16.dp),
            topBar = {
                GameScreenTopBar(navigator)
            }) { it ->
            val gap = 20.dp
            val buttonPadding = 4.dp
            val buttonHeight = 96.dp
            val cornerRadius = 28.dp
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight().background(
                    brush = GradientBackgroundBrush(
                        vertical = true, colors = listOf(
                            BOLD_SILVER_BACKGROUND_COLOR,
                            Color(0xFF0D0D0C)
                        )
                    )
                ).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "الى علية العلامة هو الى هيسأل",
                    style = TextStyle(
                        color = Color.Yellow,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                )

                // The two player boxes sit side by side, and the active player's box gets the red
                // border.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    UserBox(title = "هو", image = "boy.xml", boyState)
                    Spacer(modifier = Modifier.width(80.dp))
                    UserBox(title = "هي", image = "girl.xml", femaleState)
                }
                // Scores sit under the player boxes, boy on the left and female on the right,
                // separated by a fixed 200.dp spacer and not aligned to the boxes.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = boyValue.value.toString(),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        )
                    )
                    Spacer(modifier = Modifier.width(200.dp))
                    Text(
                        text = femaleValue.value.toString(),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                Spacer(modifier = Modifier.height(gap))
                // Cards are placed side by side. Their widths come from the animated values, so
                // the selected card is wide and the other narrow.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,

                    ) {

                    // Reads the list at the current round. A round counter equal to the list size
                    // would throw here, but checkReachingWinning stops the game at size - 1.
                    TextWithBackgroundBorder(
                        text = GuessList[guessRoundNumber],
                        isSelected = isGuessSelected,
                        type = StepTypes.GUESS,
                        typeText = "!خمن",
                        animatedWidth = animatedGuessWidth,
                    )
                    Spacer(modifier = Modifier.width(10.dp))

                    // The challenge card reads its own counter, which advances only on a wrong
                    // answer with both scores at zero, or on the bravo button.
                    TextWithBackgroundBorder(
                        text = ChallengeList[challengeRoundNumber],
                        isSelected = isChallengeSelected,
                        type = StepTypes.CHALLENGE,
                        typeText = "!تحدي",
                        animatedWidth = animatedChallengeWidth
                    )

                }

                // First button pair, shown while no wrong answer is pending: wrong on the left,
                // correct on the right.
                if (!isWrongAnswer.value) {
                    Row(
                        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                    ) {

                        // Arguments are passed by position: modifier, label, a false flag, colors,
                        // shape, text style and a color, followed by the click lambda.
                        AppPrimaryButton(
                            Modifier.padding(horizontal = buttonPadding)
                                .width(160.dp).height(buttonHeight),
                            " غلط \n يلا تحدي",
                            false,
                            ButtonDefaults.buttonColors(backgroundColor = Color.Red, contentColor = Color.White),
                            RoundedCornerShape(cornerRadius),
                            TextStyle(
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            ),
                            Color.White
                        ) { // Wrong Click
                            val isAllowDeductSteps = isChallengeSelected.value || !isChallengeSelected.value
                            if (isAllowDeductSteps) {
                                //Do no deduct and Swipe
                                if (boyValue.value > 0 || femaleValue.value > 0) {
                                    // With at least one point on the board, a wrong answer passes
                                    // the turn to the challenge card and switches to the second
                                    // button pair. No round advances, so checkReachingWinning is
                                    // not needed.
                                    isGuessSelected.value = !isGuessSelected.value
                                    isChallengeSelected.value = !isChallengeSelected.value
                                    isWrongAnswer.value = true


                                    // Flipping both animation flags swaps which card is wide, in
                                    // step with the selection flip above.
                                    isChallengeAnimating.value = !isChallengeAnimating.value
                                    isGuessAnimating.value = !isGuessAnimating.value
                                } else if (boyValue.value <= 0 && femaleValue.value <= 0) {
                                    // With both scores at zero, the selection flips and the round
                                    // of the card now selected advances. From a guess selection,
                                    // challengeRoundNumber goes from 0 to 1 while isWrongAnswer
                                    // stays false.
                                    isGuessSelected.value = !isGuessSelected.value
                                    isChallengeSelected.value = !isChallengeSelected.value
                                    if (isGuessSelected.value)
                                        guessRoundNumber += 1
                                    else
                                        challengeRoundNumber += 1

                                    // No points are at stake, so the first button pair stays on
                                    // screen.
                                    isWrongAnswer.value = false
                                    isChallengeAnimating.value = !isChallengeAnimating.value
                                    isGuessAnimating.value = !isGuessAnimating.value
                                    // The counter read here is the value just written, because a
                                    // state write is visible at once to reads in the same handler.
                                    checkReachingWinning(
                                        navigator,
                                        boyValue,
                                        femaleValue,
                                        guessRoundNumber,
                                        challengeRoundNumber
                                    )
                                }
                            }
                        }

                        Spacer(modifier = Modifier.width(gap))
                        AppPrimaryButton(
                            Modifier.padding(horizontal = buttonPadding)
                                .width(180.dp).height(buttonHeight),
                            "صح",
                            false,
                            ButtonDefaults.buttonColors(backgroundColor = Color.Green, contentColor = Color.White),
                            RoundedCornerShape(cornerRadius),
                            TextStyle(
                                color = Color.White,
                                fontSize = 22.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            ),
                            Color.White,
                        ) { // Correct Click
                            // Decides between taking points from the other player and adding a
                            // point to the active one. For example, with boyState true, boy at 1
                            // and female at 4, female drops by max(4, 1) and ends at 0.
                            if ((boyState.value && femaleValue.value > 0) || (femaleState.value && boyValue.value > 0)) {
                                val deductedValue = max(femaleValue.value, boyValue.value)
                                if (boyState.value)
                                    femaleValue.value -= deductedValue
                                else
                                    boyValue.value -= deductedValue
                            } else {
                                // If the other player has no points, the active player gains one.
                                // For example, boyState true with female at 0 moves boy from 3 to
                                // 4.
                                if (boyState.value)
                                    boyValue.value += 1
                                else
                                    femaleValue.value += 1
                            }

                            // A correct answer always advances the guess card but never changes
                            // the active player or the selected card.
                            guessRoundNumber += 1
                            // Called after the score change, so a point that brings a player to 10
                            // ends the game on this click.
                            checkReachingWinning(
                                navigator,
                                boyValue,
                                femaleValue,
                                guessRoundNumber,
                                challengeRoundNumber
                            )

                        }
                    }
                }

                // Second button pair, shown only after a wrong answer: a penalty on the left and
                // bravo on the right.
                if (isWrongAnswer.value) {
                    Row(
                        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                    ) {
                        AppPrimaryButton(
                            Modifier.padding(horizontal = buttonPadding)
                                .width(160.dp).height(buttonHeight),
                            "عيوطة\nاخصم نقطتين",
                            false,
                            ButtonDefaults.buttonColors(backgroundColor = Color.Red, contentColor = Color.White),
                            RoundedCornerShape(cornerRadius),
                            TextStyle(
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            ),
                            Color.White
                        ) { // Deducting 2 Points
                            // Both branches of this if run the same steps. The active player loses
                            // one point if they have any; otherwise the turn moves to the other
                            // player.
                            if (isChallengeSelected.value) {
                                if (boyState.value)
                                    if (boyValue.value > 0)
                                        boyValue.value -= 1
                                    else {
                                        // At zero points, the active player switches and the
                                        // selection and animation flags flip, so the selected card
                                        // changes without any round advancing.
                                        isGuessSelected.value = !isGuessSelected.value
                                        boyState.value = !boyState.value
                                        femaleState.value = !femaleState.value
                                        isChallengeAnimating.value = !isChallengeAnimating.value
                                        isGuessAnimating.value = !isGuessAnimating.value
                                        isChallengeSelected.value = !isChallengeSelected.value
                                    }
                                else
                                    if (femaleValue.value > 0)
                                        femaleValue.value -= 1
                                    else {
                                        isGuessSelected.value = !isGuessSelected.value
                                        femaleState.value = !femaleState.value
                                        boyState.value = !boyState.value
                                        isChallengeAnimating.value = !isChallengeAnimating.value
                                        isGuessAnimating.value = !isGuessAnimating.value
                                        isChallengeSelected.value = !isChallengeSelected.value
                                    }

                            } else if (!isChallengeSelected.value) {
                                // Same steps as the branch above, for when the guess card is
                                // selected.
                                if (boyState.value)
                                    if (boyValue.value > 0)
                                        boyValue.value -= 1
                                    else {
                                        isGuessSelected.value = !isGuessSelected.value
                                        boyState.value = !boyState.value
                                        femaleState.value = !femaleState.value
                                        isChallengeAnimating.value = !isChallengeAnimating.value
                                        isGuessAnimating.value = !isGuessAnimating.value
                                        isChallengeSelected.value = !isChallengeSelected.value
                                    }
                                else
                                    if (femaleValue.value > 0)
                                        femaleValue.value -= 1
                                    else {
                                        isGuessSelected.value = !isGuessSelected.value
                                        femaleState.value = !femaleState.value
                                        boyState.value = !boyState.value
                                        isChallengeAnimating.value = !isChallengeAnimating.value
                                        isGuessAnimating.value = !isGuessAnimating.value
                                        isChallengeSelected.value = !isChallengeSelected.value
                                    }

                            }

                            // Returns to the first button pair whichever branch ran.
                            isWrongAnswer.value = false
                            // Neither round counter changes here, so only the score checks can end
                            // the game.
                            checkReachingWinning(
                                navigator,
                                boyValue,
                                femaleValue,
                                guessRoundNumber,
                                challengeRoundNumber
                            )

                        }

                        Spacer(modifier = Modifier.width(gap))
                        AppPrimaryButton(
                            Modifier.padding(horizontal = buttonPadding)
                                .width(180.dp).height(buttonHeight),
                            "شطورة ونفذ التحدي",
                            false,
                            ButtonDefaults.buttonColors(backgroundColor = Color.Green, contentColor = Color.White),
                            RoundedCornerShape(cornerRadius),
                            TextStyle(
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            ),
                            Color.White
                        ) { // Bravo and do challenge
                            // Both branches add one point to each player, whoever is active. For
                            // example, 9 and 9 become 10 and 10, and the boy's winning screen is
                            // pushed.
                            if (boyState.value) {
                                boyValue.value += 1
                                femaleValue.value += 1

                            } else {
                                femaleValue.value += 1
                                boyValue.value += 1
                            }

                            // Both rounds advance. Selection is set back to guess explicitly, and
                            // the animation flags with it, so the guess card is the wide one.
                            guessRoundNumber += 1
                            challengeRoundNumber += 1

                            isChallengeSelected.value = false
                            isGuessSelected.value = true
                            isWrongAnswer.value = false
                            isChallengeAnimating.value = true
                            isGuessAnimating.value = false

                            // Runs after both rounds advance, so the bravo click can end the game
                            // by score or by either list's last card.
                            checkReachingWinning(
                                navigator,
                                boyValue,
                                femaleValue,
                                guessRoundNumber,
                                challengeRoundNumber
                            )

                        }
                    }
                }
            }


        }
    }

    /**
     * A low stiffness makes a card shrinking to onWidth move slowly, while a card widening to
     * offWidth uses stiffness 800 and settles fast. The 0.8 damping ratio allows a small
     * overshoot.
     */
    internal fun animationSpec(isAnimating: Boolean): AnimationSpec<Float> = spring(
        dampingRatio = 0.8f,
        stiffness = if (isAnimating) 50f else 800f
    )

    /**
     * At most one of the three checks ends the game: a win comes before running out of cards, and
     * the boy's win before the girl's.
     */
    internal fun checkReachingWinning(
        navigator: Navigator?,
        boyValue: MutableState<Int>,
        femaleValue: MutableState<Int>,
        guessRoundNumber: Int,
        challengeRoundNumber: Int
    ) {
        // The boy's win is checked first, so on a tie his screen is the one pushed.
        if (boyValue.value >= 10) {
            // Popping before pushing replaces the game screen, so going back from the result skips
            // this finished game.
            navigator?.pop()
            // The true argument marks the boy as the winner. Both scores and the shared player go
            // to the result screen.
            navigator?.push(WinningScreen(boyValue.value, femaleValue.value, true, player))
            // The player is cleaned up before the win sound plays, and both calls are skipped when
            // player is null.
            this@GameScreen.player?.cleanUp()
            this@GameScreen.player?.play("win")
        } else if (femaleValue.value >= 10) {
            // Same replace-and-play as above, with false marking the female player as the winner.
            navigator?.pop()
            navigator?.push(WinningScreen(boyValue.value, femaleValue.value, false, player))
            this@GameScreen.player?.cleanUp()
            this@GameScreen.player?.play("win")
        } else if (
            GuessList.size - 1 == guessRoundNumber || ChallengeList.size - 1 == challengeRoundNumber
        ) {
            // End check by card count. For a list of 5 cards it fires when a counter reaches 4, so
            // index 4 is never shown as a playable round. No sound plays on this path.
            navigator?.pop()
            navigator?.push(NoWinningScreen(boyValue.value, femaleValue.value, player))
        }

    }

    @OptIn(ExperimentalResourceApi::class)
    @Composable
    private fun UserBox(title: String, image: String, borderState: MutableState<Boolean>) {
        // Fixed 130.dp box with 16.dp padding applied before the background, so the white rounded
        // area is 98.dp square. The border is 3.dp red when borderState is true and 0.dp
        // transparent when it is false.
        Column(
            modifier = Modifier
                .width(130.dp)
                .height(130.dp)
                .padding(16.dp)
                .background(Color.White, shape = RoundedCornerShape(20.dp))
                .border(
                    width = if (borderState.value) 3.dp else 0.dp,
                    color = if (borderState.value) Color.Red else Color.Transparent,
                    shape = RoundedCornerShape(20.dp)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            // The image name is resolved by Compose resources' painterResource, with no content
            // description.
            Image(
                painterResource(image), contentDescription = null, modifier = Modifier
                    .width(50.dp)
                    .height(50.dp)
                    .wrapContentWidth(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = title,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    @Composable
    fun GradientBackgroundBrush(vertical: Boolean, colors: List<Color>): Brush {
        // An infinite end coordinate makes Compose's linear gradient stretch to the full size of
        // the drawn area along that axis.
        val endOffset = if (vertical) {
            Offset(0f, Float.POSITIVE_INFINITY) // Gradient from top to bottom
        } else {
            Offset(Float.POSITIVE_INFINITY, 0f) // Gradient from left to right
        }

        // Starts at the top-left corner, so the first color is at the top for vertical gradients
        // and at the left for horizontal ones.
        return Brush.linearGradient(
            colors = colors,
            start = Offset.Zero,
            end = endOffset
        )
    }

    @Composable
    fun GameScreenTopBar(navigator: Navigator? = null) {
        // The title is empty. The navigation icon is a blank Box filling its slot, and a click on
        // it pops the navigator, doing nothing when the navigator is null.
        TopAppBar(
            title = { Text(text = "") },
            navigationIcon = {
                /** Back Button **/
                Box(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight().clickable { navigator?.pop() }
                ) {}
            },
            backgroundColor = BOLD_SILVER_BACKGROUND_COLOR,
            elevation = 0.dp
        )
    }

}
