/*
 * Draws one bottom-navigation entry for a Voyager tab, highlighting it when it is the navigator's
 * current tab and switching to it on click.
 */
package presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import cafe.adriel.voyager.navigator.tab.Tab
import presentation.theme.primaryColor

@Composable
fun RowScope.TabNavigationItem(tab: Tab) {
    val tabNavigator = LocalTabNavigator.current

    // Selection is decided by comparing tab keys, so two tabs with the same key would both show as
    // selected.
    val isSelected = tabNavigator.current.key == tab.key
    val selectedContentColor = primaryColor
    val unselectedContentColor = Color.Black
    // The tab must provide an icon, because a null icon throws when the entry is drawn.
    BottomNavigationItem(
        selected = isSelected,
        onClick = { tabNavigator.current = tab },
        icon = {
            Icon(
                painter = tab.options.icon!!,
                contentDescription = tab.options.title
            )
        },
        modifier = Modifier.background(Color.White),
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unselectedContentColor,
    )
}
