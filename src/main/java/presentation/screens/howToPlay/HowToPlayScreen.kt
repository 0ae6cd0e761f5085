/*
 * Shows the rules screen that a player sees before a game starts. HowToPlayScreen gets the Voyager
 * navigator from the composition and hands it to a Scaffold whose top bar and body share it. The
 * body is a scrollable column with a logo, a white card of rule text and a start button. The
 * button plays a sound and swaps this screen for GameScreen. The same optional AudioPlayer is
 * passed on to GameScreen, so both screens use the same player object.
 */
package presentation.screens.howToPlay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
 * A Voyager screen that holds the AudioPlayer it was given and later passes it to GameScreen. The
 * player may be null: every use is a safe call, so with no player the screen runs silently.
 */
data class HowToPlayScreen(val player: AudioPlayer? = null) : Screen {
    @Composable
    override fun Content() {
        // currentOrThrow throws if the screen is composed outside a Voyager Navigator, so this
        // screen must be shown through one.
        val navigator = LocalNavigator.currentOrThrow
        content(navigator)
    }


    /**
     * Builds the whole screen. The navigator defaults to null, and every navigation call below is
     * a safe call, so without a navigator the layout still renders and the back arrow and start
     * button only play sound or do nothing.
     */
    @Composable
    private fun content(navigator: Navigator? = null) {
        // The horizontal padding is set on the Scaffold itself, so the top bar and the body are
        // both inset by 16 dp from each side.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(BOLD_SILVER_BACKGROUND_COLOR)
                .padding(horizontal = 16.dp),
            topBar = {
                HowToPlayTopBar(navigator)
            },
            content = { paddingValues: PaddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(BOLD_SILVER_BACKGROUND_COLOR)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The logo gets a fixed 200 by 150 dp box. wrapContentWidth centres the drawn
                    // image inside that box if the image is narrower.
                    Image(
                        painter = painterResource("logo.xml"),
                        contentDescription = null,
                        modifier = Modifier
                            .width(200.dp)
                            .height(150.dp)
                            .wrapContentWidth(Alignment.CenterHorizontally)
                    )
                    // Padding comes before background in the modifier chain, so the white rounded
                    // card is drawn inside the 10 dp margins and the grey page shows around it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, top = 20.dp, end = 10.dp, bottom = 10.dp)
                            .wrapContentHeight()
                            .background(Color.White, RoundedCornerShape(50.dp)),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Heading of the card, using the theme's h5 style instead of the inline
                        // TextStyle used by the lines below.
                        Text(
                            text = "هنلعبو ازاي؟",
                            modifier = Modifier.padding(10.dp),
                            color = textColorSemiBlack,
                            style = typography.h5
                        )
                        // States the player count. All rule lines use 16 sp semibold text and
                        // alternate primaryColor body text with textColorSemiBlack headings.
                        Text(
                            text = "👫عدد اللاعبون : 2  ",
                            style = TextStyle(
                                color = primaryColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // The two string parts are joined with explicit line breaks, so the text
                        // is split at those points and also wraps at the card width.
                        // TextAlign.Center centres every line.
                        Text(
                            text = "معانا 50 كارت خمن و 50 كارت تحدي هنفنطهملك في كل دور عشوائي كل نوع من كروت لوحدة \n" +
                                    "سيقوم الشخص الأول بسحب ورقة خمن وسيقرأ ما بداخلها على الشريك \n",
                            style = TextStyle(
                                color = primaryColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            )
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = "التخمن",
                            style = TextStyle(
                                color = textColorSemiBlack,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            )
                        )
                        // A 5 dp gap is used here, where other gaps are 10 dp, so this heading
                        // stays closer to the scoring text under it.
                        Spacer(modifier = Modifier.height(5.dp))
                        // Scoring rules for a right guess, a wrong guess, a challenge that is done
                        // and one that is not.
                        Text(
                            text = "إذا خمن الشريك صح هياخد 2 بوينت , ولو خمن غلط هيختار ورقة تحدي \n" +
                                    "لو نفذ التحدي هياخد بوينت واحدة , لو منفذش هيتخصم منة 2 بوينت ",
                            style = TextStyle(
                                color = primaryColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                            )
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // Win condition, shown in the darker heading colour.
                        Text(
                            text = "الفائز هو من يصل إلي 10 نقاط أولا",
                            style = TextStyle(
                                color = textColorSemiBlack,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            )
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // Explains the writing mark that can appear on a card.
                        Text(
                            text = "لو لقيتو علامة الكتابة ✍️ دي عالكارت دة معناة ان كل واحد يكتب اجابة على ورقة وتورو بعض بعدها ",
                            style = TextStyle(
                                color = primaryColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            )
                        )
                        // The 20 dp bottom spacer adds room inside the white card below its last
                        // line before the card ends.
                        Spacer(modifier = Modifier.height(20.dp))
                    }

                    // Start button, sized 400 by 90 dp within the scrolling column. The positional
                    // arguments are the modifier, the label and a false flag, followed by the
                    // named style arguments.
                    AppPrimaryButton(
                        Modifier
                            .padding(horizontal = 20.dp, vertical = 0.dp)
                            .width(400.dp)
                            .height(90.dp),
                        "يلا بينا نلعب", false, colors = ButtonDefaults.buttonColors(
                            backgroundColor = gold,
                            contentColor = textColorSemiBlack
                        ),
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
                            navigator?.push(GameScreen(player))
                        })
                }
            }
        )
    }

    /**
     * Transparent-looking app bar with no title, only a white back arrow. It uses the page
     * background colour and zero elevation, so it blends into the page.
     */
    @Composable
    fun HowToPlayTopBar(navigator: Navigator? = null) {
        TopAppBar(
            title = {},
            navigationIcon = {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Back Button",
                    modifier = Modifier.clickable {
                        // Pops only this screen, going back to whichever screen pushed it. With a
                        // null navigator the tap does nothing.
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
