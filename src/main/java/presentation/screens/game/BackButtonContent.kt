/*
 * Shows a white back-arrow icon; clicking it runs a BackClickAction that pops the navigator's
 * current screen, and does nothing when the navigator is null.
 */
package presentation.screens.game

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import cafe.adriel.voyager.navigator.Navigator

@Composable
fun BackButtonContent(navigator: Navigator?){
    val modifierBack = Modifier.clickable(onClick = BackClickAction(navigator))
   Icon(Icons.Default.ArrowBack, "Back Button", modifierBack, Color.White)
}
