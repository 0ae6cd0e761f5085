/*
 * Pairs an integer count with a double rate, serializable through kotlinx.serialization.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class Rating(
    val count: Int,
    val rate: Double
)
