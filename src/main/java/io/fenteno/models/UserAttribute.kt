/*
 * Serializable record pairing an optional attribute key with its optional type.
 */
package io.fenteno.models

import io.fenteno.storage.userData.PLYUserAttributeType
import kotlinx.serialization.Serializable

@Serializable
data class UserAttribute(
    val key: String? = null,
    val type: PLYUserAttributeType? = null,
)
