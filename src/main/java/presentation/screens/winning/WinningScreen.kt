/*
 * Shows the result screen at the end of a round as a Voyager Screen. Content reads the current
 * navigator and hands it to a private layout function, which builds a Scaffold with a back-arrow
 * top bar, a logo, a white rounded card and a replay button. Inside the card, the isBoyWin flag
 * picks both the image and the caption. The optional audio player and the navigator are both used
 * through safe calls, so a null value for either skips the sound or navigation step rather than
 * failing. The player instance is handed on unchanged to the next GameScreen.
 */
package presentation.screens.winning

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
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
 * Holds one round's outcome; only isBoyWin and player are read by the composables below.
 */
data class WinningScreen(
    val boyValue:Int,
    val femaleValue:Int,
    val isBoyWin:Boolean,
    val player: AudioPlayer?) :Screen {

    @Composable
   override fun Content() {
        // currentOrThrow throws when no Voyager Navigator is provided above this composable, so
        // this screen must be shown inside one.
        val navigator = LocalNavigator.currentOrThrow

        content(navigator)
    }

    @Composable
    private fun content(navigator: Navigator? = null) {
        // The outer padding of 16dp per side is applied after the background, so the silver fill
        // covers the full screen while the top bar and content are inset.
        Scaffold(
            modifier = Modifier

                .fillMaxSize()
                .background(BOLD_SILVER_BACKGROUND_COLOR)
                .padding(horizontal = 16.dp, vertical = 0.dp),
            topBar = {
                WinningScreenTopBar(navigator)
            },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(BOLD_SILVER_BACKGROUND_COLOR)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                    Image(
                        painter = painterResource("logo.xml"),
                        contentDescription = null,
                        modifier = Modifier
                            .width(200.dp)
                            .height(200.dp),
                        contentScale = ContentScale.Fit
                    )
                    // Padding comes before background in the chain, so the white rounded area is
                    // inset 10dp at the sides and bottom and 20dp from the logo instead of
                    // touching them.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start=10.dp, top = 20.dp, end=10.dp, bottom = 10.dp)
                            .wrapContentHeight()
                            .background(Color.White, shape = RoundedCornerShape(50.dp)),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // fillMaxWidth plus wrapContentWidth centers the heading horizontally
                        // inside the card's full width.
                        Text(
                            "! مبرووك",
                            modifier = Modifier
                                .padding(2.dp)
                                .fillMaxWidth()
                                .wrapContentWidth(Alignment.CenterHorizontally),
                            color = textColorSemiBlack,
                            style = typography.h5
                        )
                        // The same isBoyWin flag selects between the two resource files, a PNG
                        // when true and a GIF when false, each drawn in a fixed 200 by 200dp box.
                        Image(
                            painter = painterResource(if(isBoyWin)"boywin.png" else "girlewin.gif"),
                            contentDescription = null,
                            modifier = Modifier
                                .width(200.dp)
                                .height(200.dp)
                                .wrapContentWidth(Alignment.CenterHorizontally)
                        )

                        // The caption follows the same flag as the image, and in each branch the
                        // same emoji escape appears on both sides of the text.
                        Text(
                            text = if(isBoyWin)"\uD83D\uDD7A" +"هو الكسبان "+"\uD83D\uDD7A " else "\uD83D\uDC83"+"هي الي كسبت "+"\uD83D\uDC83",
                            style = TextStyle(
                                color = primaryColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                )
                        )
                        // Separates the caption from the longer centered message below it.
                        Spacer(Modifier.height(10.dp))
                        Text(
                            text = "نتمني تكونو رجعتو حب البدايات من تاني\nولو لسة عندكم وقت يلا كملو لعب وابدأو راوند جديدة \n",
                            style = TextStyle(
                                color = primaryColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,

                                textAlign = TextAlign.Center
                            )
                        )
                        // Keeps the message's last line away from the card's rounded bottom edge.
                        Spacer(Modifier.height(10.dp))
                    }

                    // Gold background with the dark text color, passed to the button below
                    // together with an explicit textColor.
                    val colors = ButtonDefaults.buttonColors(
                        backgroundColor = gold,
                        contentColor = textColorSemiBlack,
                    )

                    // On click, the "start_game" sound is requested first, then this screen is
                    // popped and a new GameScreen is pushed, so the stack ends with a fresh game
                    // in place of this result screen. The new game receives only the player, not
                    // the scores.
                    AppPrimaryButton(
                        modifier = Modifier
                            .padding(horizontal = 40.dp, vertical = 12.dp)
                            .width (400.dp)
                            .height (90.dp),
                        text = "يلا نلعب تاني",
                        isLoading = false,
                        colors = colors,
                        shape = RoundedCornerShape(28.dp),
                        textStyle = TextStyle(
                            fontSize = 26.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center

                        ),
                        textColor = textColorSemiBlack,
                        onClick = {
                            player?.play("start_game")
                            navigator?.pop()
                            navigator?.push(GameScreen(
                                player = player
                                )
                            )
                        }
                    )
                }
            },
        )
    }

    @Composable
    fun WinningScreenTopBar(navigator: Navigator? = null) {
        // The title slot is empty, so the bar shows only the back icon; zero elevation and the
        // silver background make it blend into the page.
        TopAppBar(
            title = { },
            navigationIcon = {
                Icon(
                    Icons.Default.ArrowBack,
                    "Back Button",
                    modifier = Modifier
                        .clickable {
                            // Pops only this screen and returns to whatever screen lies beneath it
                            // on the stack; with a null navigator the tap does nothing.
                            navigator?.pop()
                        },
                    tint = Color.White
                )
            },
            backgroundColor = BOLD_SILVER_BACKGROUND_COLOR,
            elevation = 0.dp,
        )
    }
}
