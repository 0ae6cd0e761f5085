/*
 * Serializable response model holding optional access and refresh token strings.
 */
package data.model.response

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when either token is absent.
 */
@Serializable
data class LoginResponse(
    val access_token: String? = null,
    val refresh_token: String? = null,
) : BaseResponse()
