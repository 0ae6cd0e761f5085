package presentation.screens.main

import domain.core.AppDataStore

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import presentation.base.BaseViewModel
import presentation.base.DataStoreKeys

class MainViewModel(private val appDataStore: AppDataStore) : BaseViewModel() {
    private val _token = MutableStateFlow("")

    /** The stored login token, once GettingToken has read it; empty when none is stored. */
    val token: StateFlow<String> = _token

    override suspend fun onEvent(event: AllStateEvent) {
        when (event) {
            is MainStateIntent.GettingToken -> _token.value = appDataStore.readValue(DataStoreKeys.TOKEN)
        }
    }
}
