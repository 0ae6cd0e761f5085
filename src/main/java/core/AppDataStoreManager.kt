package core

import android.app.Application

import domain.core.AppDataStore

/**
 * Keeps the app's values in the Application's preferences DataStore.
 */
class AppDataStoreManager(private val application: Application) : AppDataStore {
    override suspend fun readValue(key: String): String = application.getData(key)

    override suspend fun writeValue(key: String, value: String) = application.putData(key, value)
}
