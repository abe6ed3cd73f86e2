package com.zenrezo.core.data.rest.responses.catalog

import kotlinx.serialization.Serializable

/**
 * Extra attribute of a commerce as the server sends it in CommerceResponse's "extras".
 */
@Serializable
data class ExtraAttributeResponse(val name: String?, val value: String?, val type: String?)
