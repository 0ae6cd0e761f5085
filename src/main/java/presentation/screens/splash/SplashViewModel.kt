/*
 * Reads the stored token once, when the view model is made, and publishes whether it is non-empty.
 * It takes no events.
 */
package presentation.screens.splash

import domain.core.AppDataStore

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import presentation.base.BaseViewModel
import presentation.base.DataStoreKeys

class SplashViewModel(private val appDataStore: AppDataStore) : BaseViewModel() {
    private val loggedIn = MutableStateFlow(false)

    init {
        // The read happens only here, so a token written later does not change loggedIn. A fresh
        // instance reads again.
        viewModelScope.launch { loggedIn.value = appDataStore.readValue(DataStoreKeys.TOKEN).isNotEmpty() }
    }

    /** Whether a login token is stored; false until the store has been read. */
    fun isLogin(): StateFlow<Boolean> = loggedIn

    /**
     * setEvent calls land here and do nothing.
     */
    override suspend fun onEvent(event: AllStateEvent) {}
}
