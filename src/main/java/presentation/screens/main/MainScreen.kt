/*
 * Draws the start menu as a Voyager screen: a title, a logo image and two large buttons over a
 * full-size background. Content takes the navigator from the composition and hands it, along with
 * the optional audio player, to mainContent, which builds the layout. The same player instance is
 * passed into GameScreen or HowToPlayScreen when a button pushes it, so later screens share it.
 * With a null player the buttons still navigate but play nothing.
 */
package presentation.screens.main

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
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
import org.koin.compose.koinInject

import presentation.components.AppPrimaryButton
import presentation.screens.game.GameScreen
import presentation.screens.howToPlay.HowToPlayScreen
import presentation.theme.BOLD_SILVER_BACKGROUND_COLOR
import presentation.theme.DarkPurple
import presentation.theme.Gold
import presentation.theme.TextColorSemiBlack
import presentation.theme.Yellow

/**
 * Holds the optional audio player; being a data class, two MainScreen instances compare equal when
 * their players are equal.
 */
data class MainScreen(
    val player: AudioPlayer? = null
) : Screen {

    @Composable
    override fun Content() {
        // currentOrThrow throws when no Navigator is in the composition, so this screen must be
        // shown inside a Voyager Navigator.
        mainContent(LocalNavigator.currentOrThrow, player)
    }


    /**
     * navigator and player both default to null, and each use of them goes through a safe call, so
     * a null navigator makes the buttons do nothing. model is resolved from Koin whenever it isn't
     * passed in.
     */
    @Composable
    private fun mainContent(
        navigator: Navigator? = null,
        player: AudioPlayer? = null,
        model: MainViewModel = koinInject()
    ) {

        // Surface stacks its children, so the Canvas paints the background first and the Column is
        // drawn on top of it.
        Surface(modifier = Modifier.fillMaxSize()) {
            // The draw block is empty; the Canvas only exists to fill the screen with its
            // background modifier.
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .background(BOLD_SILVER_BACKGROUND_COLOR)
            ) {}
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Pushes the title down from the top edge, since the Column is top-arranged.
                Spacer(modifier = Modifier.height(40.dp))

                Text(
                    "Couples !ولكن",
                    style = TextStyle(
                        color = Color(0xFFFEFFFF),
                        fontSize = 24.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily.SansSerif,
                    )
                )


                // Loads the logo from resources by path; the null content description leaves the
                // image without an accessibility label.
                Image(
                    painter = painterResource("logo.xml"),
                    null,
                    modifier = Modifier.width(200.dp).height(200.dp),
                    contentScale = ContentScale.Fit,
                )
                // The GameScreen push comes before the sound, and each step is skipped on its own
                // if its target is null.
                AppPrimaryButton(
                    modifier = Modifier.padding(horizontal = 40.dp, vertical = 12.dp).width(400.dp).height(200.dp),
                    text = "يلا بينا نلعب",
                    isLoading = false,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Gold, contentColor = TextColorSemiBlack),
                    shape = RoundedCornerShape(28.dp),
                    textStyle = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center),
                    textColor = TextColorSemiBlack,
                    onClick = {
                        navigator?.push(GameScreen(player))
                        player?.play("start_game")
                    }
                )
                // Unlike the first button, this one plays no sound before navigating.
                AppPrimaryButton(
                    modifier = Modifier.padding(horizontal = 40.dp, vertical = 12.dp).width(400.dp).height(200.dp),
                    text = "هنلعب ازاي؟",
                    isLoading = false,
                    colors = ButtonDefaults.buttonColors(backgroundColor = DarkPurple, contentColor = Yellow),
                    shape = RoundedCornerShape(28.dp),
                    textStyle = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center),
                    textColor = Yellow,
                    onClick = {
                        navigator?.push(HowToPlayScreen(player))
                    }
                )
            }
        }
    }
}
