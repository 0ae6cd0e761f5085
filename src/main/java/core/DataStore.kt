/*
 * Keeps string values by key in a preferences DataStore bound to the Application, read and written
 * inside coroutines.
 */
package core

import android.app.Application

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.flow.first

val Application.dataStore: DataStore<Preferences> by preferencesDataStore("com.bn.store.kmp")

suspend fun Application.getData(key: String): String {
    // first() takes one current snapshot; a missing key gives an empty string, the same as a
    // stored empty value.
    return dataStore.data.first()[stringPreferencesKey(key)] ?: ""
}

suspend fun Application.putData(key: String, value: String) {
    dataStore.edit { it[stringPreferencesKey(key)] = value }
}
