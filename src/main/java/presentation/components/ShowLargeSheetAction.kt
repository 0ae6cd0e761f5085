/*
 * Callback that shows the large sheet by writing true to its visibility state.
 */
package presentation.components

import androidx.compose.runtime.MutableState

internal class ShowLargeSheetAction(private val showSheetLarge: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showSheetLarge.value = true
    }
}
