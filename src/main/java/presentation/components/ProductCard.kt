/*
 * Draws one product as a tappable Material card, 170dp wide, showing the product's first image, a
 * red "20%" badge over it, a round heart button, and then its category, title and price. The whole
 * card forwards taps to onTap. The heart and the text block are shifted upward with negative
 * offsets, so they overlap the lower edge of the image. The image falls back to a second load and
 * then to an icon, all inside the composable, without any state kept between the attempts.
 */
package presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Face
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import data.model.Product

import io.kamel.image.KamelImage
import io.kamel.image.asyncPainterResource

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProductCard(productModel: Product, onTap: () -> Unit) {
    // Elevation 0 leaves the card flat. The 8dp outer padding sits outside the clickable card
    // surface.
    Card(onClick = onTap, modifier = Modifier.padding(8.dp), elevation = 0.dp) {
        Column(
            modifier = Modifier.width(170.dp).wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Box stacks its children at the top-start corner, which is how the badge box that
            // follows is drawn on top of the image instead of below it.
            Box(
                modifier = Modifier,
            ) {
                // Only images[0] is loaded. The first attempt has no onLoading slot. Only the
                // nested retry shows a spinner, and it shows a red Face icon if that attempt fails
                // too.
                KamelImage(
                    resource = asyncPainterResource(productModel.images[0]),
                    contentDescription = productModel.description,
                    modifier = Modifier.fillMaxWidth().height(200.dp),
                    // On failure the image is requested once more
                    onFailure = {
                        KamelImage(
                            resource = asyncPainterResource(productModel.images[0]),
                            contentDescription = productModel.description,
                            modifier = Modifier.fillMaxWidth().height(200.dp),
                            onLoading = { CircularProgressIndicator() },
                            onFailure = {
                                Icon(
                                    imageVector = Icons.Outlined.Face,
                                    contentDescription = "avatar",
                                    modifier = Modifier.size(40.dp).padding(8.dp),
                                    tint = Color.Red,
                                )
                            },
                            contentScale = ContentScale.Fit,
                        )
                    },
                    contentScale = ContentScale.Fit,
                )
                // The 8dp padding keeps the badge inset from the image's top-left corner rather
                // than flush against it.
                Box(modifier = Modifier.padding(8.dp)) {
                    Text(
                        text = "20%",
                        modifier =
                            Modifier.background(color = Color.Red, shape = RoundedCornerShape(30.dp))
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                        style = TextStyle(color = Color.White),
                    )
                }
            }
            // Because padding(8) comes before size(36), the layout slot is 52dp while the clipped
            // white circle is 36dp. With offset -24dp, the circle runs from 16dp above to 20dp
            // below the image's bottom edge. Offset moves only drawing and leaves measured height
            // unchanged, so the column still reserves the full 52dp.
            Box(
                modifier =
                    Modifier.align(Alignment.End)
                        .offset(y = -(24).dp)
                        .padding(8.dp)
                        .size(36.dp)
                        .clip(CircleShape)
                        .clickable(onClick = {})
                        .background(color = Color.White)
            ) {
                Icon(
                    imageVector = Icons.Outlined.Favorite,
                    contentDescription = "avatar",
                    modifier = Modifier.padding(8.dp).size(40.dp),
                    tint = Color.Red,
                )
            }
            // The -36dp shift pulls the text up into the space the heart box still reserves. Like
            // the heart's offset, it leaves 36dp of empty space at the bottom of the card, because
            // offset does not shrink the layout.
            Column(
                modifier = Modifier.offset(y = -(36).dp).padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null category name renders as an empty string, so the line still takes its
                // height and the title does not move up.
                Text(
                    text = productModel.category.name ?: "",
                    style =
                        TextStyle(
                            color = Color(0xFF9B9B9B),
                            fontSize = 11.sp,
                            fontWeight = FontWeight(400),
                        ),
                )
                Gap(5.dp)
                // With maxLines = 2, longer titles are cut after the second line, which keeps the
                // card heights closer to each other in a grid.
                Text(
                    text = productModel.title,
                    maxLines = 2,
                    style =
                        TextStyle(
                            color = Color(0xFF222222),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                        ),
                )
                Gap(5.dp)
                // The price is interpolated as-is, followed by a space and a dollar sign. For
                // example, 19.99 renders as "19.99 $", with no rounding or locale formatting.
                Text(
                    text = "${productModel.price} $",
                    style =
                        TextStyle(
                            color = Color(0xFF222222),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            lineHeight = 20.sp,
                        ),
                )
            }
        }
    }
}
