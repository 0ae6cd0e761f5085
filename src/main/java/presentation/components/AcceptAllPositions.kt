/*
 * Sheet position filter that accepts every position by always returning true.
 */
package presentation.components

internal object AcceptAllPositions : (SheetPosition) -> Boolean {
    override fun invoke(position: SheetPosition): Boolean {
        return true
    }
}
