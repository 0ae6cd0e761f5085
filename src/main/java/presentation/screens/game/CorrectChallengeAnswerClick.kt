/*
 * Applies a correct challenge answer: one point, a turn change, both rounds advanced, selection
 * and animation flags toggled, wrong-answer mark cleared, then a win check and sound.
 */
package presentation.screens.game

import androidx.compose.runtime.MutableState

import cafe.adriel.voyager.navigator.Navigator

class CorrectChallengeAnswerClick(
    private val boyState: MutableState<Boolean>,
    private val femaleValue: MutableState<Int>,
    private val femaleState: MutableState<Boolean>,
    private val boyValue: MutableState<Int>,
    private val guessRoundNumber: MutableState<Int>,
    private val challengeRoundNumber: MutableState<Int>,
    private val isChallengeSelected: MutableState<Boolean>,
    private val isGuessSelected: MutableState<Boolean>,
    private val isWrongAnswer: MutableState<Boolean>,
    private val screen: GameScreen,
    private val navigator: Navigator?,
    private val isChallengeAnimating: MutableState<Boolean>,
    private val isGuessAnimating: MutableState<Boolean>
) : ()->Unit{


    override operator fun invoke(): Unit{
        // With boyState set, the point goes to femaleValue and the turn flags flip to female;
        // otherwise boyValue gains it and they flip back.
        if (boyState.value){
            femaleValue.value += 1;
            boyState.value = false;
            femaleState.value = true;
        } else {
            boyValue.value += 1;
            boyState.value = true;
            femaleState.value = false;
        }
        guessRoundNumber.value += 1
        challengeRoundNumber.value += 1
        isChallengeSelected.value = !isChallengeSelected.value
        // Toggling the animating flags reverses the direction in which animateChallengeWidth and
        // animateGuessWidth move their widths.
        isChallengeAnimating.value = !isChallengeAnimating.value
        isGuessSelected.value = !isGuessSelected.value
        isGuessAnimating.value = !isGuessAnimating.value

        isWrongAnswer.value = false
        // Runs after scoring so the win check sees the updated totals.
        screen.checkReachingWinning(navigator, boyValue, femaleValue, guessRoundNumber.value, challengeRoundNumber.value)
        screen.player?.play("correct_answer")


    }
}
