package com.zenrezo.core.data.db.entities.catalog

import com.zenrezo.core.domain.poko.catalog.ExtraAttribute
import kotlinx.serialization.Serializable

/**
 * Stored extra attribute of a commerce, one of CommerceLocal's "extras".
 */
@Serializable
data class ExtraAttributeLocal(val name: String?, val value: String?, val type: ExtraAttribute.ExtraAttributeType?) {
    fun toDomain() = ExtraAttribute(name, value, type)
}
