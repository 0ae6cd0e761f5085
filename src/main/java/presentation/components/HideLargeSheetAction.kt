/*
 * Callback that hides the large sheet by writing false to its visibility state.
 */
package presentation.components

import androidx.compose.runtime.MutableState

internal class HideLargeSheetAction(private val showSheetLarge: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showSheetLarge.value = false
    }
}
