/*
 * Launches MainActivity and waits for the splash to hand over to the screen that shows the main
 * menu's texts.
 */
package com.myapplication

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule(order = 0)
    val koin = StopKoinAfterActivity

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun theAppStartsOnTheSplashAndMovesOnToTheMainMenu() {
        // fetchSemanticsNodes returns an empty list rather than failing when nothing matches. That
        // lets waitUntil poll through the splash for up to ten seconds.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("يلا بينا نلعب").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("يلا بينا نلعب").assertIsDisplayed()
        rule.onNodeWithText("هنلعب ازاي؟").assertIsDisplayed()
    }
}
