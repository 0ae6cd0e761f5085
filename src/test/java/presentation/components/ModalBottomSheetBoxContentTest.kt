/*
 * Hosts ModalBottomSheetBoxContent in a fixed box with scrollable content and checks where the
 * sheet settles. A tall sheet stops part way and an upward swipe on its content opens it fully; a
 * short sheet opens fully and a tap closes it. One SheetState is shared by the composition and the
 * assertions.
 */
package presentation.components

import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.myapplication.MainActivity
import com.myapplication.StopKoinAfterActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModalBottomSheetBoxContentTest {
    @get:Rule(order = 0)
    val koin = StopKoinAfterActivity

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * skipPartiallyExpanded = false allows the part-way stop that the tall-sheet test expects.
     */
    private val sheetState = SheetState(skipPartiallyExpanded = false)

    /** A sheet of the given height, its content scrollable, in a 400 by 800 dp box. */
    private fun showSheet(height: Dp) = rule.activity.setContent {
        // closeSheet runs in a coroutine launched from the composition's scope.
        val scope = rememberCoroutineScope()
        BoxWithConstraints(Modifier.size(400.dp, 800.dp).testTag("box")) {
            // The call returns a lambda over the box's scope, which is why it is invoked with
            // this.
            ModalBottomSheetBoxContent(
                sheetState, { scope.launch { closeSheet(sheetState) } }, RectangleShape, Color.White, Color.Black,
                BorderStroke(1.dp, Color.Gray)
            ) {
                // A spacer twice the column's height makes the content scrollable, so a drag on it
                // goes through the sheet's nested scroll connection.
                Column(Modifier.fillMaxWidth().height(height).verticalScroll(rememberScrollState()).testTag("sheet")) {
                    Spacer(Modifier.height(height * 2))
                }
            }(this)
        }
    }

    /**
     * runOnIdle waits for animations and recomposition to settle before the state is read.
     */
    private fun position() = rule.runOnIdle { sheetState.swipeableState.currentValue }

    @Test
    fun aTallSheetOpensPartWayAndADragOnItsContentMovesIt() {
        showSheet(600.dp)
        // At 600 of the box's 800 dp, the sheet settles part way.
        assertEquals(SheetPosition.PARTIALLY_EXPANDED, position())

        // An upward swipe on the content opens the sheet fully.
        rule.onNodeWithTag("sheet").performTouchInput { swipeUp() }
        assertEquals(SheetPosition.EXPANDED, position())
    }

    @Test
    fun aShortSheetOpensFullyAndATapOnTheScrimClosesIt() {
        showSheet(200.dp)
        // At 200 dp, the sheet settles fully open.
        assertEquals(SheetPosition.EXPANDED, position())

        rule.onNodeWithTag("box").performTouchInput { click(Offset(centerX, bottom - 20f)) }
        // The tap hides the sheet.
        assertEquals(SheetPosition.HIDDEN, position())
    }
}
