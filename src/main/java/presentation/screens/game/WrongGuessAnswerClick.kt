/*
 * Applies a wrong guess answer: toggles selection and animation flags, takes up to two points from
 * one side, passes the turn, runs the win check, plays a sound and then advances both round
 * counters.
 */
package presentation.screens.game

import androidx.compose.runtime.MutableState

import cafe.adriel.voyager.navigator.Navigator

class WrongGuessAnswerClick(
    private val isChallengeSelected: MutableState<Boolean>,
    private val isGuessSelected: MutableState<Boolean>,
    private val boyState: MutableState<Boolean>,
    private val femaleValue: MutableState<Int>,
    private val femaleState: MutableState<Boolean>,
    private val boyValue: MutableState<Int>,
    private val isWrongAnswer: MutableState<Boolean>,
    private val screen: GameScreen,
    private val navigator: Navigator?,
    private val guessRoundNumber: MutableState<Int>,
    private val challengeRoundNumber: MutableState<Int>,
    private val isChallengeAnimating: MutableState<Boolean>,
    private val isGuessAnimating: MutableState<Boolean>
): ()->Unit{
    override operator fun invoke(): Unit{
        isChallengeSelected.value = !isChallengeSelected.value
        isChallengeAnimating.value = !isChallengeAnimating.value
        isGuessSelected.value = !isGuessSelected.value
        isGuessAnimating.value = !isGuessAnimating.value

        // With boyState set the penalty hits femaleValue, otherwise boyValue; values below 2 clamp
        // to 0, so 5 becomes 3 and 1 becomes 0, never negative.
        if (boyState.value){
            if(femaleValue.value >= 2){
                femaleValue.value -= 2
            } else {
                femaleValue.value = 0
            }
            boyState.value = false;
            femaleState.value = true;
        } else {
            if (boyValue.value >= 2){
                boyValue.value -= 2
            } else {
                boyValue.value = 0
            }
            boyState.value = true;
            femaleState.value = false;
        }
        // Cleared here, unlike the wrong-challenge handler which sets it.
        isWrongAnswer.value = false
        screen.checkReachingWinning(navigator, boyValue, femaleValue, guessRoundNumber.value, challengeRoundNumber.value)
        screen.player?.play("wrong_answer")
        // Counters advance after checkReachingWinning, so that call receives the round numbers
        // from before this answer, e.g. 4 rather than 5.
        guessRoundNumber.value += 1
        challengeRoundNumber.value += 1
    }
}
