package domain.core

/**
 * Stored string values by key; a key never written reads as an empty string.
 */
interface AppDataStore {
    suspend fun readValue(key: String): String

    suspend fun writeValue(key: String, value: String)
}
