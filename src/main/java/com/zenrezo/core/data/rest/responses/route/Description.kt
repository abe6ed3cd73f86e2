/*
 * Instances all compare equal and share hash code 0, so a set or map keeps at most one of them.
 */
package com.zenrezo.core.data.rest.responses.route

import kotlinx.serialization.Serializable

/**
 * The "description" object of a route point. Nothing reads its content yet, so it keeps none and
 * every description equals every other.
 */
@Serializable
class Description {
    override fun equals(other: Any?) = other is Description

    override fun hashCode() = 0
}
