/*
 * Callback that hides the small sheet by writing false to its visibility state.
 */
package presentation.components

import androidx.compose.runtime.MutableState

internal class HideSmallSheetAction(private val showSheetSmall: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showSheetSmall.value = false
    }
}
