/*
 * Renders the app's smaller components one at a time in MainActivity's content and checks what
 * each shows and where its clicks go. The components are app bars, a profile row, a category tag,
 * a product card, tab items and a gap. Each test replaces the activity's content with its own
 * composition, and the Koin rule stops the container after the activity closes.
 */
package presentation.components

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.test.assertTopPositionInRootIsEqualTo
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.startup.InitializationProvider
import cafe.adriel.voyager.navigator.tab.CurrentTab
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.myapplication.MainActivity
import com.myapplication.StopKoinAfterActivity
import data.model.Category
import data.model.Product
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardsTest {
    @get:Rule(order = 0)
    val koin = StopKoinAfterActivity

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun anAppBarShowsOnlyTheIconsGivenAndTheirClicksReachTheCallbacks() {
        val clicked = mutableListOf<String>()
        rule.activity.setContent {
            Column {
                // The first bar has only a leading icon and the second only a trailing one, so
                // each callback can be told apart in the clicked list.
                AppBar(barTitle = "Home", leadingIcon = "flag.xml", onLeadingIconClicked = { clicked += "leading" })
                AppBar(barTitle = "Cart", trailingIcon = "arrow_right.xml", onTrailingIconClicked = { clicked += "trailing" })
            }
        }
        // The leading icon's description carries the bar's title, while the trailing icon's
        // description is its file name.
        rule.onNodeWithContentDescription("leading icon of Home").performClick()
        rule.onNodeWithContentDescription("arrow_right.xml").performClick()
        // With no leading icon given, the second bar draws none.
        rule.onNodeWithContentDescription("leading icon of Cart").assertDoesNotExist()
        // The order of the list shows that each click reached its own callback exactly once.
        assertEquals(listOf("leading", "trailing"), clicked)
    }

    @Test
    fun aClickOnAProfileRowOrACategoryTagReachesItsCallback() {
        val clicked = mutableListOf<Any>()
        val shoes = Category("Shoes")
        rule.activity.setContent {
            Column {
                ProfileSectionCard(icon = {}, title = "Orders", onClicked = { clicked += "Orders" })
                // The tag passes its own Category back to the callback, and the data class
                // compares by value in the assertion.
                CategoryCardTag(shoes) { clicked += it }
            }
        }
        // The profile row is found by a test tag equal to its title.
        rule.onNodeWithTag("Orders").performClick()
        rule.onNodeWithText("Shoes").performClick()
        assertEquals(listOf("Orders", shoes), clicked)
    }

    @Test
    fun aProductCardShowsItsTextsAndTheFallbackIconWhenItsImageCannotLoad() {
        // The image url names a local port with no server, so the image load fails and the
        // fallback is drawn.
        val product = Product("Red shoes", 25.5, "Light running shoes", listOf("http://127.0.0.1:1/none.png"), Category("Shoes"))
        // Android starts the manifest's providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        rule.activity.setContent { ProductCard(product) {} }
        rule.onNodeWithText("Red shoes").assertExists()
        // The price shows as the Double's text followed by a space and a dollar sign: 25.5 becomes
        // "25.5 $".
        rule.onNodeWithText("25.5 $").assertExists()
        rule.onNodeWithText("Shoes").assertExists()
        // The favourite button's icon and the fallback in the image's place.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("avatar").fetchSemanticsNodes().size == 2 }
    }

    /**
     * Two minimal tabs that differ in index and title. The title becomes the item's content
     * description, which the test clicks.
     */
    private object HomeTab : Tab {
        override val options: TabOptions
            @Composable get() = TabOptions(0u, "Home", rememberVectorPainter(Icons.Default.Home))

        @Composable
        override fun Content() = Text("Home page")
    }

    private object CartTab : Tab {
        override val options: TabOptions
            @Composable get() = TabOptions(1u, "Cart", rememberVectorPainter(Icons.Default.Home))

        @Composable
        override fun Content() = Text("Cart page")
    }

    @Test
    fun aTabItemSelectsItsTab() {
        rule.activity.setContent {
            // TabNavigator starts on HomeTab, and CurrentTab shows the selected tab's content
            // above the two items.
            TabNavigator(HomeTab) {
                Column {
                    CurrentTab()
                    Row {
                        TabNavigationItem(HomeTab)
                        TabNavigationItem(CartTab)
                    }
                }
            }
        }
        // Clicking the Cart item replaces the Home content with the Cart content rather than
        // adding to it.
        rule.onNodeWithContentDescription("Cart").performClick()
        rule.onNodeWithText("Cart page").assertExists()
        rule.onNodeWithText("Home page").assertDoesNotExist()
    }

    @Test
    fun aGapPartsTheTextsAroundItByItsSize() {
        rule.activity.setContent {
            Column {
                Text("Title")
                Gap(20.dp)
                Text("Price")
            }
        }
        val title = rule.onNodeWithText("Title").getBoundsInRoot()
        // Gap(20.dp) in a Column puts Price's top exactly 20 dp below Title's bottom.
        rule.onNodeWithText("Price").assertTopPositionInRootIsEqualTo(title.bottom + 20.dp)
    }
}
