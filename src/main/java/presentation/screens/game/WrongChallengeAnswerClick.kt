/*
 * Applies a wrong challenge answer: toggles the selection and animation flags, marks the answer
 * wrong, runs the win check and plays the wrong-answer sound.
 */
package presentation.screens.game

import androidx.compose.runtime.MutableState

import cafe.adriel.voyager.navigator.Navigator

class WrongChallengeAnswerClick(
    private val isChallengeSelected: MutableState<Boolean>,
    private val isGuessSelected: MutableState<Boolean>,
    private val isWrongAnswer: MutableState<Boolean>,
    private val screen: GameScreen,
    private val navigator: Navigator?,
    private val boyValue: MutableState<Int>,
    private val femaleValue: MutableState<Int>,
    private val guessRoundNumber: MutableState<Int>,
    private val challengeRoundNumber: MutableState<Int>,
    private val isChallengeAnimating: MutableState<Boolean>,
    private val isGuessAnimating: MutableState<Boolean>
): ()->Unit{

    override operator fun invoke(): Unit{
        // Scores, turn flags and both round counters stay unchanged, so the win check receives the
        // same totals as before the click.
        isChallengeSelected.value = !isChallengeSelected.value
        isChallengeAnimating.value = !isChallengeAnimating.value
        isGuessSelected.value = !isGuessSelected.value
        isGuessAnimating.value = !isGuessAnimating.value
        // Only this handler sets isWrongAnswer to true; the correct-challenge and wrong-guess
        // handlers clear it.
        isWrongAnswer.value = true
        screen.checkReachingWinning(navigator, boyValue, femaleValue, guessRoundNumber.value, challengeRoundNumber.value)
        screen.player?.play("wrong_answer")
    }
}
