/*
 * Decodes a product's category from JSON; the name may be absent.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val name: String? = null
)
