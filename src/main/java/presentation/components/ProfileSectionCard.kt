/*
 * Draws one tappable list row: a caller-supplied icon, the title in the given color, and a right
 * arrow pushed to the far end, with an optional fixed-width divider underneath. Tapping anywhere
 * on the row runs onClicked. The title also serves as the row's test tag and as the arrow's
 * content description, and color tints only the title text.
 */
package presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import presentation.theme.borderColor

@Composable
fun ProfileSectionCard(
    icon: @Composable () -> Unit,
    title: String,
    color: Color = Color.Black,
    withLine: Boolean = true,
    onClicked: () -> Unit
) {
    // Stacks the row above the optional divider, both aligned to the start.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clickable is applied before padding, so the 20dp vertical padding is part of the tap
        // area.
        Row(
            modifier = Modifier
                .clickable { onClicked() }
                .testTag(title)
                .padding(
                    horizontal = 0.dp,
                    vertical = 20.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            icon()
            Spacer(modifier = Modifier.width(15.dp))
            Text(
                text = title,
                style = TextStyle(
                    color = color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    textAlign = TextAlign.Center
                )
            )
            // The weighted spacer takes all leftover width, which pushes the arrow to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            // ContentScale.None draws the arrow at its own size inside the 16dp box, without
            // scaling it.
            Image(
                painter = painterResource("arrow_right.xml"),
                contentDescription = title,
                modifier = Modifier.size(16.dp),
                contentScale = ContentScale.None
            )
        }
        if (withLine) {
            // The divider is always 345dp wide whatever the row's width, and 1dp tall in
            // borderColor.
            Box(
                modifier = Modifier
                    .padding(0.dp)
                    .width(345.dp)
                    .height(1.dp)
                    .background(borderColor)
            )
        }
    }
}
