package presentation.theme

import androidx.compose.material.Typography
import androidx.compose.ui.unit.dp

val typography = Typography()

/** The gap between an app bar's leading icon and its title. */
val keyLine2 = 16.dp
