/*
 * Shows a modal bottom sheet inside a BoxWithConstraints, with a scrim behind a Surface that
 * measures its own height and slides vertically by the swipeable offset. The height starts at -1.
 * Once onPlaced reports it, swipe anchors are built, the swipeable and offset modifiers are
 * attached, and an effect animates a hidden sheet open.
 */
package presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.IntOffset

internal class ModalBottomSheetBoxContent(
	private val sheetState: SheetState,
	private val closeSheet: () -> Unit,
	private val shape: Shape,
	private val color: Color,
	private val contentColor: Color,
	private val border: BorderStroke,
	private val content: @Composable () -> Unit
) {
	@OptIn(
		ExperimentalFoundationApi::class,
		ExperimentalMaterialApi::class
	)
	@Composable
	operator fun invoke(boxScope: BoxWithConstraintsScope) {
		// -1 until the sheet content has been measured
		val sheetHeightPx = remember(sheetState) { mutableStateOf(-1) }
		
		// Anchors map how far the sheet is pushed down, in pixels, to a position. With maxHeight
		// 1000 and a 700 sheet, the anchors are 0 expanded, 200 partially expanded and 700 hidden.
		// A 400 sheet gets no partial anchor.
		val anchors by remember(
			sheetHeightPx.value,
			boxScope.constraints.maxHeight,
			sheetState
		) {
			mutableStateOf(
				when (sheetHeightPx.value) {
					-1 -> emptyMap()
					else -> buildMap<Float, SheetPosition> {
						this[0f] = SheetPosition.EXPANDED
						if ((boxScope.constraints.maxHeight / 2 < sheetHeightPx.value) && !sheetState.skipPartiallyExpanded)
							this[(sheetHeightPx.value - (boxScope.constraints.maxHeight / 2)).toFloat()] =
								SheetPosition.PARTIALLY_EXPANDED
						this[sheetHeightPx.value.toFloat()] = SheetPosition.HIDDEN
					}
				}
			)
		}
		
		ScrimBackground(
			sheetState.swipeableState,
			closeSheet
		)
		
		var contentModifier = Modifier
			.fillMaxWidth()
			.pointerInput(Unit) {
				// Taps whose y lies above the current offset fall on the area above the sheet's
				// top edge, so they close it.
				detectTapGestures(onTap = {
					if (it.y < sheetState.swipeableState.offset.value)
						closeSheet()
				})
			}
			.onPlaced {
				sheetHeightPx.value = it.size.height
			}
		
		// Before measurement the anchors are empty, so the swipe and offset modifiers are left
		// off.
		if (sheetHeightPx.value != -1)
			contentModifier = contentModifier
				.swipeable(
					state = sheetState.swipeableState,
					anchors = anchors,
					orientation = Orientation.Vertical
				)
				.offset {
					// Clamping keeps a swipe overshoot from lifting the sheet above its expanded
					// top or pushing it past the hidden offset.
					IntOffset(
						x = 0,
						y = sheetState.swipeableState.offset.value.toInt()
							.coerceIn(0, sheetHeightPx.value)
					)
				}
		
		contentModifier = contentModifier
			.nestedScroll(
				rememberSheetContentNestedScrollConnection(
					sheetState.swipeableState
				)
			)
		
		
		Surface(
			modifier = contentModifier,
			shape = shape,
			color = color,
			contentColor = contentColor,
			border = border,
			content = { content() }
		)
		
		
		LaunchedEffect(sheetHeightPx.value) {
			// The sheet opens only once it is measured and still hidden. It goes to partially
			// expanded when that anchor exists and otherwise to expanded.
			if (sheetHeightPx.value != -1 && sheetState.swipeableState.currentValue == SheetPosition.HIDDEN) {
				sheetState
					.swipeableState
					.animateTo(
						if (anchors.containsValue(SheetPosition.PARTIALLY_EXPANDED)) SheetPosition.PARTIALLY_EXPANDED
						else SheetPosition.EXPANDED
					)
			}
		}
	}
}
