package presentation.components

import androidx.compose.material.ExperimentalMaterialApi

/**
 * Suspends until the hide animation finishes, so call it from a coroutine scope.
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun closeSheet(sheetState: SheetState) {
    // Animate the sheet down to its hidden position
    sheetState.swipeableState.animateTo(SheetPosition.HIDDEN)
}
