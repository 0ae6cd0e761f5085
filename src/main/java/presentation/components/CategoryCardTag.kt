/*
 * Renders a category as a fixed 100 by 30 dp dark pill with centered white label text, and hands
 * that same category to onTap when the pill is clicked.
 */
package presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import data.model.Category
import presentation.theme.textColorSemiBlack

@Composable
fun CategoryCardTag(category: Category, onTap: (Category) -> Unit) {
    // The two paddings come first, so they add up to 12 dp left and right and 8 dp top and bottom
    // outside the pill; clip comes before clickable and background, so the fill and the click
    // ripple are drawn inside the circle shape.
    Box(
        modifier = Modifier
            .padding(8.dp)
            .padding(horizontal = 4.dp, vertical = 0.dp)
            .clip(shape = CircleShape)
            .width(100.dp)
            .height(30.dp)
            .clickable { onTap(category) }
            .background(textColorSemiBlack),
        contentAlignment = Alignment.Center
    ) {
        // A null name shows an empty label, but the pill is still drawn and can still be clicked.
        Text(
            text = category.name ?: "",
            style = TextStyle(color = Color.White, fontSize = 12.sp),
            textAlign = TextAlign.Center
        )
    }
}
