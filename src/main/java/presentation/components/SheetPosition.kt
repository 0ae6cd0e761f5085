/*
 * Lists the three resting positions a sheet can take, from hidden to expanded.
 */
package presentation.components

enum class SheetPosition {
    HIDDEN,
    PARTIALLY_EXPANDED,
    EXPANDED
}
