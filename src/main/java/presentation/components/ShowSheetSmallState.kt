/*
 * Factory for the small sheet's visibility flag; each call creates a new state starting at false.
 */
package presentation.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowSheetSmallState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
