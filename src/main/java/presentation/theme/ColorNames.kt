package presentation.theme

// The same colours under the names some screens import; a file of their own, as the JVM getters
// of names that differ only in case would clash in one file.
val darkPurple = DarkPurple
val gold = Gold
val textColorSemiBlack = TextColorSemiBlack
