package unnamed

import android.app.Application

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import audioPlayer.AudioPlayer

import cafe.adriel.voyager.navigator.Navigator

import org.koin.compose.KoinContext

import presentation.screens.splash.SplashScreen
import presentation.theme.primaryColor
import presentation.theme.typography

/**
 * The app's root: one AudioPlayer for every screen, the theme, and navigation from the splash on.
 */
@Composable
fun MainView(application: Application) {
    val player = remember { AudioPlayer(application) }
    // KoinContext hands the container that App started to koinInject() in the screens.
    KoinContext {
        MaterialTheme(colors = lightColors(primary = primaryColor), typography = typography) {
            Navigator(SplashScreen(player))
        }
    }
}
