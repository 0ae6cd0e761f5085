package data.model.response

import kotlinx.serialization.Serializable

/**
 * The server fills message only when a call fails.
 */
@Serializable
open class BaseResponse(
    val message: String? = null
)
