package presentation.screens.game

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

/**
 * Same logic as animateGuessWidth. The flag picks whether the width goes to startWidth or back to
 * endWidth.
 */
suspend fun animateChallengeWidth(startWidth: Ref.FloatRef, endWidth: Ref.FloatRef, animatedWidth: Animatable<Float, AnimationVector1D>, screen: GameScreen, isChallengeAnimating: MutableState<Boolean> ){
    if(isChallengeAnimating.value){

        // The spec argument is true when the target is wider than endWidth.
        animatedWidth.animateTo(startWidth.element, screen.animationSpec(endWidth.element < startWidth.element))

    }else if (!isChallengeAnimating.value){

        // The spec argument is true when the target endWidth is wider.
        animatedWidth.animateTo(endWidth.element, screen.animationSpec(startWidth.element < endWidth.element))

    }
}
