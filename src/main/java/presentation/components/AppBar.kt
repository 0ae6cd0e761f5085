/*
 * Draws a flat top app bar: an optional clickable leading icon, a semibold title, and an optional
 * 20dp trailing icon pinned to the right edge. Colors default to the theme's primary and
 * onPrimary. Icons are resource paths loaded with painterResource. The click callbacks are
 * nullable, so an icon given without a handler still shows but does nothing when tapped.
 */
package presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import presentation.theme.keyLine2

@Composable
fun AppBar(
    appBarBackground: Color = MaterialTheme.colors.primary,
    appBarContentColor: Color = MaterialTheme.colors.onPrimary,
    barTitle: String,
    leadingIcon: String? = null,
    trailingIcon: String? = null,
    onLeadingIconClicked: (() -> Unit)? = null,
    onTrailingIconClicked: (() -> Unit)? = null,
) {
    // Background comes before padding in the modifier chain, so the 16dp side insets are filled
    // with the bar color too.
    TopAppBar(
        modifier = Modifier
            .background(appBarBackground)
            .padding(start = 16.dp, end = 16.dp),
        backgroundColor = appBarBackground,
        contentColor = appBarContentColor,
        elevation = 0.dp
    ) {
        // The icon and its keyLine2 spacer are added together, so without a leading icon the title
        // starts right at the padded edge.
        if (leadingIcon != null) {
            Icon(
                painter = painterResource(leadingIcon),
                contentDescription = "leading icon of $barTitle",
                modifier = Modifier
                    .clickable { onLeadingIconClicked?.invoke() }
            )
            Spacer(Modifier.size(keyLine2))
        }
        // The color is set in the style itself, so the title uses appBarContentColor even if the
        // body1 style has its own color.
        Text(
            barTitle,
            modifier = Modifier,
            style = MaterialTheme.typography.body1.copy(
                color = appBarContentColor,
                fontWeight = FontWeight.SemiBold
            )
        )
        if (trailingIcon != null) {
            // Full-width column so the trailing icon can be pushed to the end
            Column(
                modifier = Modifier.fillMaxWidth(),
                Arrangement.Top,
                Alignment.Start
            ) {
                // The trailing icon's accessibility label is its raw resource path, not the title.
                Icon(
                    painter = painterResource(trailingIcon),
                    contentDescription = trailingIcon,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.End)
                        .clickable { onTrailingIconClicked?.invoke() }
                )
            }
        }
    }
}
