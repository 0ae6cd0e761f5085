/*
 * Decodes a product from JSON; all five fields must be present.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class Product(
    val title: String,
    val price: Double,
    val description: String,
    val images: List<String>,
    val category: Category
)
