/*
 * Scrim tap handler that ignores the tap offset and only runs onClick.
 */
package presentation.components

import androidx.compose.ui.geometry.Offset

internal class ScrimClickAction(private val onClick: () -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onClick()
    }
}
