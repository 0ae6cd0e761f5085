/*
 * Callback that shows the small sheet by writing true to its visibility state.
 */
package presentation.components

import androidx.compose.runtime.MutableState

internal class ShowSmallSheetAction(private val showSheetSmall: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showSheetSmall.value = true
    }
}
