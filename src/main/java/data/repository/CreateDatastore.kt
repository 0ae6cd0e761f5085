/*
 * Builds a single preferences DataStore lazily and returns that same instance on every later call.
 */
package data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import okio.Path.Companion.toPath

private var dataStore: DataStore<Preferences>? = null
const val dataStoreFileName = "com.bn.store.kmp.preferences"

fun getDataStore(producePath: () -> String): DataStore<Preferences> {
    // Holding the lock means two concurrent first calls cannot each create a store for the same
    // file.
    synchronized(lock) {
        if (dataStore == null) {
            // Only the first call invokes producePath, so paths passed on later calls are ignored.
            dataStore = PreferenceDataStoreFactory.createWithPath(
                produceFile = { (producePath()).toPath() }
            )
        }

        return dataStore!!
    }
}

private val lock = Any()
