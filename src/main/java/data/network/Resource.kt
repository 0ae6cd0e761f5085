package data.network

/**
 * The outcome of a call: its data, or what made it fail.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()

    data class Failure(val throwable: Throwable) : Resource<Nothing>()
}
