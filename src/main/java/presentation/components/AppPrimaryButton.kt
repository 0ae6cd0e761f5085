/*
 * Wraps a Material Button whose look comes entirely from the caller, since no parameter has a
 * default. One flag switches it between its label and a busy state.
 */
package presentation.components

import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * While isLoading the button shows a progress indicator instead of its text and takes no click.
 */
@Composable
fun AppPrimaryButton(
    modifier: Modifier,
    text: String,
    isLoading: Boolean,
    colors: ButtonColors,
    shape: Shape,
    textStyle: TextStyle,
    textColor: Color,
    onClick: () -> Unit
) {
    // Disabling the button is what blocks clicks; onClick stays attached. While disabled, the
    // button takes the disabled colours from colors.
    Button(onClick = onClick, modifier = modifier, enabled = !isLoading, colors = colors, shape = shape) {
        if (isLoading)
            // The indicator takes textColor, so it has the same colour the label would have.
            CircularProgressIndicator(color = textColor)
        else
            Text(text = text, color = textColor, style = textStyle)
    }
}
