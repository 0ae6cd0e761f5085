package data.model.response

import kotlinx.serialization.Serializable

/**
 * A user as the server returns it; on failure only message, a list of reasons, is filled.
 */
@Serializable
data class RegisterResponse(
    val id: Int? = null,
    val name: String? = null,
    val email: String? = null,
    val password: String? = null,
    val avatar: String? = null,
    val message: List<String>? = null
)
