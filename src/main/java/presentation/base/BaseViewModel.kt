package presentation.base

import dev.icerock.moko.mvvm.viewmodel.ViewModel

import kotlinx.coroutines.launch

/**
 * Screens send their events through setEvent; each view model handles them in onEvent.
 */
abstract class BaseViewModel : ViewModel() {
    abstract class AllStateEvent

    fun setEvent(event: AllStateEvent) {
        viewModelScope.launch { onEvent(event) }
    }

    protected abstract suspend fun onEvent(event: AllStateEvent)
}
