/*
 * Shows the splash animation, then opens the main screen once a 1.5-second animation ends.
 * SplashScreen passes the Voyager navigator and audio player to SplashScreenContent. That
 * composable starts collecting the view model's login flow and drives a timing animation before
 * pushing MainScreen. SplashAnimationWithContent draws the growing circle and the logo.
 */
package presentation.screens.splash

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import audioPlayer.AudioPlayer
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject
import presentation.screens.main.MainScreen
import presentation.theme.BOLD_SILVER_BACKGROUND_COLOR
import presentation.theme.SPLASH_ANIMATED_BG_COLOR

/**
 * The first screen: its content moves on to the main menu once the splash animation is over.
 */
data class SplashScreen(val player: AudioPlayer) : Screen {
    @Composable
    override fun Content() {
        // currentOrThrow throws if no Navigator is provided, so this screen must be shown inside a
        // Voyager Navigator.
        SplashScreenContent(LocalNavigator.currentOrThrow, player)
    }
}

/**
 * With the default null navigator, the animation still runs but nothing is pushed afterwards.
 */
@Composable
fun SplashScreenContent(
    navigator: Navigator?= null,
    player: AudioPlayer,
    viewModel : SplashViewModel? = koinInject()
) {
    viewModel?.isLogin()?.collectAsState()

    val scale = remember {
        Animatable(0f)
    }



    // A constant key means the effect starts once per entry into composition and is not restarted
    // by recomposition.
    LaunchedEffect(true) {
        scale.animateTo(
            targetValue = 0.9f,
            animationSpec = tween(
                durationMillis = 1500
            )
        )
        // animateTo suspends for the full 1500 ms, so navigation happens about 1510 ms after the
        // effect starts.
        delay(10)
        // push leaves SplashScreen on the back stack beneath MainScreen.
        navigator?.push(MainScreen(player = player))
    }
    SplashAnimationWithContent()
}



@Composable
fun SplashAnimationWithContent() {
    val logo = painterResource("logo.xml")

    // Scale factors of the splash circle
    val circleScaleX = remember { Animatable(20f) }
    val circleScaleY = remember { Animatable(20f) }

    // Both keys are remembered Animatables that never change, so this effect also starts once.
    LaunchedEffect(circleScaleX, circleScaleY) {
        // Launch both animations concurrently
        launch {
            circleScaleX.animateTo(
                targetValue = 180f,
                tween(durationMillis = 1500)
            )
        }
        launch {
            circleScaleY.animateTo(
                targetValue = 180f,
                tween(durationMillis = 1500)
            )
        }
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .background(color = SPLASH_ANIMATED_BG_COLOR)
        ) { // Draw the scaled circle
            // The size is saved here and put back after drawing, so the transform cannot leave a
            // changed size behind.
            val previousSize = drawContext.size
            drawContext.canvas.save()
            drawContext.transform.apply {
                // The scale pivots on the canvas centre by default, and drawCircle centres there
                // too. The 8 px radius therefore grows from 160 px (8 × 20) to 1440 px (8 × 180).
                scale(
                    scaleX = circleScaleX.value,
                    scaleY = circleScaleY.value
                )
            }
            drawCircle(
                color = BOLD_SILVER_BACKGROUND_COLOR,
                radius = 8f
            )
            // This pairs with save() and undoes the scale before anything else is drawn.
            drawContext.canvas.restore()
            drawContext.size = previousSize

        }
        // Logo drawn over the canvas
        Image(
            painter = logo,
            contentDescription = null,
            modifier = Modifier
                .width(40.dp)
                .padding(horizontal = 96.dp, vertical = 0.dp),
            contentScale = ContentScale.Fit
        )
    }
}
