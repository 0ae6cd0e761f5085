/*
 * Turns the sheet's swipe progress into an open fraction and paints one black rectangle over the
 * full size, with alpha scaled by that fraction. The same canvas catches taps.
 */
package presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Dims the screen behind the sheet, darker the further the sheet is open; a tap closes the sheet.
 */
@Composable
internal fun ScrimBackground(swipeableState: SwipeableState<SheetPosition>, closeSheet: () -> Unit) {
    val progress = swipeableState.progress
    // The fraction runs from 0 when hidden to 1 when open. At fraction 0.25 from HIDDEN towards an
    // open position it gives 0.25; at 0.25 from an open position towards HIDDEN it gives 0.75;
    // between two open positions it stays 1.
    val openFraction = when {
        progress.from == SheetPosition.HIDDEN && progress.to == SheetPosition.HIDDEN -> 0f
        progress.to == SheetPosition.HIDDEN -> 1f - progress.fraction
        progress.from == SheetPosition.HIDDEN -> progress.fraction
        else -> 1f
    }
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(closeSheet) { detectTapGestures(onTap = ScrimClickAction(closeSheet)) }
    ) {
        // Full opening gives alpha 0.32; at openFraction 0.5 the alpha is 0.16.
        drawRect(Color.Black.copy(alpha = 0.32f * openFraction))
    }
}
