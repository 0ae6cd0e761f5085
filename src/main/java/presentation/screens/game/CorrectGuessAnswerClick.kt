/*
 * Applies a correct guess answer worth two points, with the same turn switch as a challenge
 * answer, then runs the win check and plays a sound.
 */
package presentation.screens.game

import androidx.compose.runtime.MutableState

import cafe.adriel.voyager.navigator.Navigator

class CorrectGuessAnswerClick(
    private val boyState: MutableState<Boolean>,
    private val femaleValue: MutableState<Int>,
    private val femaleState: MutableState<Boolean>,
    private val boyValue: MutableState<Int>,
    private val guessRoundNumber: MutableState<Int>,
    private val screen: GameScreen,
    private val navigator: Navigator?,
    private val challengeRoundNumber: MutableState<Int>
) : () -> Unit{
    override operator fun invoke(): Unit{
        // boyState set means femaleValue gains 2, e.g. 3 becomes 5, and the turn passes to female.
        if (boyState.value){
            femaleValue.value += 2
            boyState.value = false;
            femaleState.value = true
        } else {
            boyValue.value += 2
            boyState.value = true;
            femaleState.value = false;
        }
        // Only the guess round advances; selection and animation flags stay as they are.
        guessRoundNumber.value += 1

        screen.checkReachingWinning(navigator, boyValue, femaleValue, guessRoundNumber.value, challengeRoundNumber.value)
        screen.player?.play("correct_answer")
    }
}
