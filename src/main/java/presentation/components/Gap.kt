package presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A spacer that takes its size only along axes where it does not sit at the root's zero
 * coordinate.
 */
@Composable
fun Gap(size: Dp) {
    // The position starts at Offset.Zero, so the first composition treats both axes as zero.
    var positionInRoot by remember { mutableStateOf(Offset.Zero) }

    // Along each axis the gap collapses to zero while its root position on that axis is zero.
    Box(
        modifier = Modifier
            .onGloballyPositioned {
                // Writing the root position to state recomposes the gap whenever the reported
                // position changes.
                positionInRoot = it.positionInRoot()
            }.then(
                Modifier
                    .width(
                        if (positionInRoot.x == 0f)
                            0.dp
                        else size
                    )
                    .height(
                        if (positionInRoot.y == 0f)
                            0.dp
                        else size
                    )
            )
    )
}
