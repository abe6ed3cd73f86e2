/*
 * A kotlinx.serialization serializer that writes a UUID as a string primitive and reads it back
 * with UUID.fromString.
 */
package unnamed

import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A UUID as its usual text form, e.g. "123e4567-e89b-12d3-a456-426614174000".
 */
object UUIDSerializer : KSerializer<UUID> {
    /**
     * The serial name must be unique among descriptors, so the fully qualified name is used.
     */
    override val descriptor = PrimitiveSerialDescriptor("unnamed.UUIDSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: UUID) {
        encoder.encodeString(value.toString())
    }

    /**
     * Malformed text makes UUID.fromString throw IllegalArgumentException, which fails the
     * decoding.
     */
    override fun deserialize(decoder: Decoder): UUID = UUID.fromString(decoder.decodeString())
}
