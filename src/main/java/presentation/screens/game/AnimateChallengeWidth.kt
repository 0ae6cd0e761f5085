/*
 * Suspends while animating the width toward startWidth if isChallengeAnimating is set, else toward
 * endWidth.
 */
package presentation.screens.game

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

suspend fun animateChallengeWidth(startWidth: Float, endWidth: Float, animatedWidth: Animatable<Float, AnimationVector1D>, screen: GameScreen, isChallengeAnimating: MutableState<Boolean> ){
    if(isChallengeAnimating.value){

        // animationSpec gets true when the target is the larger width: start 100, end 40 passes 40
        // < 100, which is true.
        animatedWidth.animateTo(startWidth, screen.animationSpec(endWidth < startWidth))

    }else if (!isChallengeAnimating.value){

        animatedWidth.animateTo(endWidth, screen.animationSpec(startWidth < endWidth))

    }
}
