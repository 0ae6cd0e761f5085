/*
 * Holds an email and password as a kotlinx.serialization serializable login request.
 */
package data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val email: String,
    val password: String
)
