package presentation.base

/**
 * Keys of the values kept in AppDataStore.
 */
object DataStoreKeys {
    const val TOKEN = "token"
}
