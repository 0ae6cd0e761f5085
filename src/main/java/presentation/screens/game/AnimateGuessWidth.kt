/*
 * Suspends while animating the width toward startWidth if isGuessAnimating is set, else toward
 * endWidth, so toggling the flag reverses direction.
 */
package presentation.screens.game

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

suspend fun animateGuessWidth(startWidth: Float, endWidth: Float, animatableWidth: Animatable<Float, AnimationVector1D>, screen: GameScreen, isGuessAnimating: MutableState<Boolean>){
    if(isGuessAnimating.value){

        // animationSpec receives true whenever the target is the larger of the two widths.
        animatableWidth.animateTo(startWidth, screen.animationSpec(endWidth < startWidth))

    }else if(!isGuessAnimating.value){

        animatableWidth.animateTo(endWidth, screen.animationSpec(startWidth < endWidth))

    }
}
