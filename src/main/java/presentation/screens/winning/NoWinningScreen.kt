/*
 * Shows the end-of-game screen for when no player has won. It is a scrollable column with a logo,
 * then a white rounded card holding a heading, two images and two blocks of fixed text, then a
 * gold button that starts a new round. Content looks up the Voyager navigator and hands it to
 * content, which passes it to the top bar and to the button's click handler, so both navigate
 * through the same navigator. The optional AudioPlayer comes in from the caller, plays a sound on
 * the button click and is passed on to the new GameScreen.
 */
package presentation.screens.winning

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import audioPlayer.AudioPlayer
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.painterResource
import presentation.components.AppPrimaryButton
import presentation.screens.game.GameScreen
import presentation.theme.BOLD_SILVER_BACKGROUND_COLOR
import presentation.theme.gold
import presentation.theme.primaryColor
import presentation.theme.textColorSemiBlack
import presentation.theme.typography

/**
 * As a data class, its equals, hashCode and copy cover all three constructor properties, including
 * the player reference. The player may be null. Every use of it goes through a safe call, so a
 * null player only means no sound is played and null is handed to the next GameScreen.
 */
data class NoWinningScreen(
    val boyValue: Int,
    val femaleValue: Int,
    val player: AudioPlayer?,
) : Screen {

    @Composable
    override fun Content() {
        // currentOrThrow throws if this screen is composed outside a Navigator, so on this path
        // content always receives a non-null navigator.
        val navigator = LocalNavigator.currentOrThrow
        content(navigator)
    }

    /**
     * Builds the whole layout from the given navigator. The navigator defaults to null; in that
     * case the back icon and the play-again button still render, but the safe calls skip their pop
     * and push.
     */
    @Composable
    private fun content(navigator: Navigator? = null) {
        // Padding comes after background in the modifier chain. So the silver fill reaches the
        // screen edges, while the top bar and the content are inset 16dp on each side.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(BOLD_SILVER_BACKGROUND_COLOR)
                .padding(horizontal = 16.dp, vertical = 0.dp),
            topBar = {
                NoWinningScreenTopBar(navigator)
            },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(BOLD_SILVER_BACKGROUND_COLOR)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The logo gets a fixed 200 by 200 dp box. ContentScale.Fit scales it to fit
                // inside that box without cropping and keeps its aspect ratio.
                Image(
                    painter = painterResource("logo.xml"),
                    contentDescription = null,
                    modifier = Modifier
                        .width(200.dp)
                        .height(200.dp),
                    contentScale = ContentScale.Fit
                )

                // Padding comes before background here, so the white rounded card is drawn inside
                // the 10dp side and bottom margins and the 20dp top margin rather than under them.
                // The 50dp corner radius strongly rounds the card's ends.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, top = 20.dp, end = 10.dp, bottom = 10.dp)
                        .wrapContentHeight()
                        .background(Color.White, RoundedCornerShape(50.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.width(10.dp))

                    // fillMaxWidth followed by wrapContentWidth stretches the text's slot to the
                    // full card width and then centers the heading inside it.
                    Text(
                        modifier = Modifier
                            .padding(2.dp)
                            .fillMaxWidth()
                            .wrapContentWidth(align = Alignment.CenterHorizontally),
                        text = "! ملوك اللعبة",
                        color = textColorSemiBlack,
                        style = typography.h5
                    )
                    // The row wants two 160dp images plus the 10dp spacer, 330dp in all, inside a
                    // card already inset 10dp from each side.
                    Row(verticalAlignment = Alignment.Top) {
                        Image(
                            painter = painterResource("boywin.png"),
                            contentDescription = null,
                            modifier = Modifier
                                .width(160.dp)
                                .height(160.dp)
                                .wrapContentWidth(align = Alignment.CenterHorizontally)
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Image(
                            painter = painterResource("girlewin.gif"),
                            contentDescription = null,
                            modifier = Modifier
                                .width(160.dp)
                                .height(160.dp)
                                .wrapContentWidth(align = Alignment.CenterHorizontally)
                        )
                    }

                    Spacer(modifier = Modifier.width(20.dp))
                    // The two double newlines split this message into three paragraphs, each
                    // centered by TextAlign.Center.
                    Text(
                        text = "ما براحة علينا يا ملوك اللعبة\n\nمفيش حد فيكم كسب وكل الكروت الى معانا خلصت في الوقت الحالي \n\nاستنوا مننا اسألة وتحديات جديدة وخلونا نشوفكم تاني.",
                        style = TextStyle(
                            color = primaryColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        )
                    )
                    Spacer(modifier = Modifier.height(10.dp))

                    // The trailing newline leaves an empty line under the last sentence, on top of
                    // the 10dp spacer that follows.
                    Text(
                        text = "نتمني تكونو رجعتو حب البدايات من تاني\n" +
                                "ولو لسة عندكم وقت يلا كملو لعب وابدأو راوند جديدة.\n",
                        style = TextStyle(
                            color = textColorSemiBlack,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        )
                    )
                    Spacer(modifier = Modifier.height(10.dp))

                }

                // The button gets a gold fill, and its content is drawn in the same semi-black as
                // the body text.
                val colors = ButtonDefaults.buttonColors(
                    backgroundColor = gold,
                    contentColor = textColorSemiBlack
                )
                val shape = RoundedCornerShape(28.dp)

                // The button is passed isLoading = false, so it takes clicks. The click first pops this screen and then pushes a fresh
                // GameScreen, so Back from the new game skips the no-winner screen. Reversing the
                // two calls would pop the new GameScreen instead.
                AppPrimaryButton(
                    Modifier
                        .padding(horizontal = 40.dp, vertical = 12.dp)
                        .width(400.dp)
                        .height(90.dp), text = "يلا نلعب تاني",
                    isLoading = false,
                    colors,
                    shape,
                    TextStyle(
                        fontSize = 26.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    ),
                    textColorSemiBlack,
                    onClick = {
                        player?.play("start_game")
                        navigator?.pop()
                        navigator?.push(GameScreen(player))
                    }
                )
            }
        }
    }

    /**
     * Public composable that draws an untitled, flat app bar (elevation 0dp) in the page's silver
     * color with a white back arrow. With the default null navigator, the arrow is shown but does
     * nothing.
     */
    @Composable
    fun NoWinningScreenTopBar(
        navigator: Navigator? = null,
    ) {
        TopAppBar(
            title = {},
            navigationIcon = {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Back Button",
                    modifier = Modifier.clickable {
                        // Pops this screen, which returns to whatever screen sits below it on the
                        // navigator's stack.
                        navigator?.pop()
                    },
                    tint = Color.White
                )
            },
            backgroundColor = BOLD_SILVER_BACKGROUND_COLOR,
            elevation = 0.dp
        )
    }
}
