/*
 * Builds a NestedScrollConnection, remembered per swipeable state, that passes scroll deltas to
 * performDrag and fling velocities to performFling. Each override returns the part it used, and
 * the content gets whatever remains.
 */
package presentation.components

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Hands the sheet content's vertical scroll to the sheet: scrolling up opens the sheet before the
 * content scrolls, and what the content leaves of a scroll or fling moves the sheet.
 */
@Composable
internal fun rememberSheetContentNestedScrollConnection(
    swipeableState: SwipeableState<SheetPosition>
): NestedScrollConnection = remember(swipeableState) {
    object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
            if (available.y < 0 && source == NestedScrollSource.UserInput)
                /**
                 * A negative y is upward. performDrag returns how much the sheet actually moved,
                 * and that amount is reported as consumed, so the content scrolls only by the
                 * rest. Only user input, not fling-driven scrolling, reaches the sheet here.
                 */
                Offset(0f, swipeableState.performDrag(available.y))
            else
                Offset.Zero

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
            if (source == NestedScrollSource.UserInput)
                /**
                 * Whatever the content left over, in either direction, moves the sheet. For
                 * example, a downward pull past the content's top drags the sheet down.
                 */
                Offset(0f, swipeableState.performDrag(available.y))
            else
                Offset.Zero

        override suspend fun onPreFling(available: Velocity): Velocity =
            if (available.y < 0 && swipeableState.offset.value > 0f) {
                swipeableState.performFling(available.y)
                available
            } else
                Velocity.Zero

        /**
         * Whatever the content left of a fling settles the sheet, and all of it is reported as
         * used.
         */
        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            swipeableState.performFling(available.y)
            return available
        }
    }
}
