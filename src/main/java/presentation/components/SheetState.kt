/*
 * Holds a sheet's swipe state keyed by SheetPosition and supplies a Saver that stores only the
 * current position.
 */
package presentation.components

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.saveable.Saver

class SheetState(
    val skipPartiallyExpanded: Boolean,
    initialPosition: SheetPosition = SheetPosition.HIDDEN,
    confirmPositionChange: (SheetPosition) -> Boolean = { true }
) {
    // Starts at initialPosition; confirmPositionChange may reject a move, and the default accepts
    // every one.
    val swipeableState =
        SwipeableState(initialValue = initialPosition, confirmStateChange = confirmPositionChange)

    companion object {
        // Callers pass the flag and callback again because restore rebuilds the state from the
        // saved position alone.
        fun Saver(
            skipPartiallyExpanded: Boolean,
            confirmPositionChange: (SheetPosition) -> Boolean
        ): Saver<SheetState, SheetPosition> = Saver(
            save = { bottomSheetState -> bottomSheetState.swipeableState.currentValue },
            restore = { position ->
                SheetState(skipPartiallyExpanded, position, confirmPositionChange)
            }
        )
    }
}
