package com.myapplication

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stopApp() = stopKoin()

    @Test
    fun theAppStartsOnTheSplashAndMovesOnToTheMainMenu() {
        rule.waitUntil(10_000) { rule.onAllNodesWithText("يلا بينا نلعب").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("يلا بينا نلعب").assertIsDisplayed()
        rule.onNodeWithText("هنلعب ازاي؟").assertIsDisplayed()
    }
}
