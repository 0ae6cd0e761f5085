/*
 * Defines the state events that main screen views can emit.
 */
package presentation.screens.main

import presentation.base.BaseViewModel

sealed class MainStateIntent : BaseViewModel.AllStateEvent() {
    object GettingToken : MainStateIntent()
}
