package data.model.request

import kotlinx.serialization.Serializable

/**
 * A user to register, or the fields to update on the user with this id; null fields are not sent.
 */
@Serializable
data class RegisterModel(
    val id: Int? = null,
    val name: String? = null,
    val email: String? = null,
    val password: String? = null,
    val avatar: String? = null
)
