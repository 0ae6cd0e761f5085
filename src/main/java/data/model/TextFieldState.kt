/*
 * Immutable text-field state; the defaults give empty text and hint, with the hint visible.
 */
package data.model

data class TextFieldState(
    val text: String = "",
    val hint: String = "",
    val isHintVisible: Boolean = true
)
