/*
 * Declares the app's colours as ARGB constants. The leading FF makes each one fully opaque.
 * ColorNames adds lowercase names for three of them.
 */
package presentation.theme

import androidx.compose.ui.graphics.Color

val BOLD_SILVER_BACKGROUND_COLOR = Color(0xFF3A3A3C)
val SPLASH_ANIMATED_BG_COLOR = Color(0xFFC0C0C0)
val DarkPurple = Color(0xFF4A148C)
val Gold = Color(0xFFFFC83D)
val TextColorSemiBlack = Color(0xFF1F1F1F)
val Yellow = Color(0xFFFFEB3B)
val primaryColor = Color(0xFF6A1B9A)
val blackTextColor = Color(0xFF000000)
val borderColor = Color(0xFFE0E0E0)
val gray2 = Color(0xFF9E9E9E)
val grayTextColor = Color(0xFF757575)

