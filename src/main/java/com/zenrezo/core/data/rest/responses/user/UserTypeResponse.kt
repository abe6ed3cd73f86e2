package com.zenrezo.core.data.rest.responses.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A type tag of the user as the server sends it in "user_types", with the keys of its stored
 * form UserTypeLocal.
 */
@Serializable
data class UserTypeResponse(
    val id: Long,
    @SerialName("lang") val name: String,
    val code: String,
    val visibility: Int = 0,
    @SerialName("image_url") val imageUrl: String? = null,
)
