/*
 * Puts AppTextField and AnnotatedClickableText straight into MainActivity's content and checks
 * them through the semantics tree. It covers password masking and its toggle icon, a trailing
 * action with an error line, and a click area limited to the annotated text.
 */
package presentation.components

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.myapplication.MainActivity
import com.myapplication.StopKoinAfterActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// Real text measurement, so that a tap lands on the part of the text it aims at.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class AppTextTest {
    @get:Rule(order = 0)
    val koin = StopKoinAfterActivity

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A node that defines the Password semantics key is shown masked.
     */
    private val masked = SemanticsMatcher.keyIsDefined(SemanticsProperties.Password)

    @Test
    fun aPasswordFieldOpensMaskedAndItsIconTogglesItWhileOtherFieldsShowTheirActionAndError() {
        rule.activity.setContent {
            Column {
                // The first field holds "secret" under a password transformation, so its hint is
                // the text that can be found while it is masked.
                AppTextField(Modifier, "secret", hintLabel = "Password", visualTransformation = PasswordVisualTransformation())
                AppTextField(Modifier, "mona", error = "Name taken", hintLabel = "Name", trailingIconAction = { Text("Clear") })
            }
        }
        rule.onNodeWithText("Password").assert(masked)
        // While masked, the value's characters are not exposed as text.
        rule.onNodeWithText("secret").assertDoesNotExist()
        // The icon's description is "Show password" while the field is masked and changes to "Hide
        // password" after a click.
        rule.onNodeWithContentDescription("Show password").performClick()
        rule.onNodeWithText("secret").assert(!masked)
        rule.onNodeWithContentDescription("Hide password").assertExists()

        // The second field has no transformation, so its value shows as plain text.
        rule.onNodeWithText("mona").assert(!masked)
        rule.onNodeWithText("Clear").assertExists()
        rule.onNodeWithText("Name taken").assertExists()
    }

    @Test
    fun onlyATapOnTheAnnotatedPartCallsOnClicked() {
        var clicks = 0
        // The base text and the annotated text render as one node, which is found by their joined
        // text.
        rule.activity.setContent {
            AnnotatedClickableText(Modifier, baseText = "No account? ", annotatedText = "Sign up", onClicked = { clicks++ })
        }
        val text = rule.onNodeWithText("No account? Sign up")
        // A tap 5 px in from the left edge lands on the base text and counts nothing.
        text.performTouchInput { click(centerLeft.copy(x = 5f)) }
        assertEquals(0, clicks)
        // A tap 5 px in from the right edge lands on the annotated part and counts exactly one
        // click.
        text.performTouchInput { click(centerRight.copy(x = right - 5f)) }
        assertEquals(1, clicks)
    }
}
