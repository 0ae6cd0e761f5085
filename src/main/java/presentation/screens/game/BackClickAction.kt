/*
 * Click handler that pops the current screen, doing nothing without a navigator.
 */
package presentation.screens.game

import cafe.adriel.voyager.navigator.Navigator

class BackClickAction(private val navigator: Navigator?): () -> Unit{
    override operator fun invoke(): Unit{
        navigator?.pop()
    }
}
