/*
 * Holds one point of a route as read from or written to a serialized structure; every field is
 * nullable and optional. The nested $serializer gives the eight fields fixed element indexes 0 to
 * 7 under their serial names. It decodes the fields in any order into local slots, records in a
 * bit mask which ones appeared, and passes that mask to the mask-taking constructor, which keeps
 * only the marked values. Encoding walks the same indexes in order. Callers get the shared
 * serializer through Companion.serializer(), and equals, hashCode and toString all cover the eight
 * fields.
 */
package com.zenrezo.core.data.rest.responses.route;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PointResponse {

    /**
     * Created once when the class loads; its serializer() hands out the single
     * $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(0);

    /**
     * Kept as one unparsed string; nothing here splits it or checks its format.
     */
    public final String coordinates;

    /**
     * Decoded and encoded as a nested structure by Description's own serializer, and null when the
     * key is absent.
     */
    public final Description description;

    public final String direction;

    /**
     * Boxed Integer rather than int, so an absent or null value stays null instead of becoming 0.
     */
    public final Integer duration;

    /**
     * Read and written under the key "image" (singular), not "images", and decoded as an ArrayList
     * of strings.
     */
    public final List<String> images;

    /**
     * Serial name is "id"; boxed Long so that a missing id is null rather than 0.
     */
    public final Long pointId;

    /**
     * Serial name is "name".
     */
    public final String pointName;

    public final Long position;

    /**
     * Gives static-style access to the serializer; the int constructor ignores its argument and is
     * the one the static field uses.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }

        public final KSerializer<PointResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Leaves every field null, which equals what the serializer builds from a structure with no
     * keys at all (mask 0).
     */
    public PointResponse() {
        this.pointId = null;
        this.pointName = null;
        this.coordinates = null;
        this.position = null;
        this.direction = null;
        this.description = null;
        this.images = null;
        this.duration = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointResponse)) {
            return false;
        }
        PointResponse pointResponse = (PointResponse) other;
        // Compares all eight fields in turn; Intrinsics.areEqual treats two nulls as equal, and
        // the list and Description comparisons use their own equals.
        return Intrinsics.areEqual(this.pointId, pointResponse.pointId) && Intrinsics.areEqual(this.pointName, pointResponse.pointName) && Intrinsics.areEqual(this.coordinates, pointResponse.coordinates) && Intrinsics.areEqual(this.position, pointResponse.position) && Intrinsics.areEqual(this.direction, pointResponse.direction) && Intrinsics.areEqual(this.description, pointResponse.description) && Intrinsics.areEqual(this.images, pointResponse.images) && Intrinsics.areEqual(this.duration, pointResponse.duration);
    }

    @Override
    public final int hashCode() {
        Long pointId = this.pointId;
        // Folds the fields in the same order as equals, multiplying by 31 after each step and
        // adding 0 for a null, with int overflow wrapping. Example: pointId 1 with all else null
        // gives 1 × 31^7 = 27512614111, which wraps to 1742810335.
        int result = (pointId == null ? 0 : pointId.hashCode()) * 31;
        String pointName = this.pointName;
        result = (result + (pointName == null ? 0 : pointName.hashCode())) * 31;
        String coordinates = this.coordinates;
        result = (result + (coordinates == null ? 0 : coordinates.hashCode())) * 31;
        Long position = this.position;
        result = (result + (position == null ? 0 : position.hashCode())) * 31;
        String direction = this.direction;
        result = (result + (direction == null ? 0 : direction.hashCode())) * 31;
        Description description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        List<String> images = this.images;
        result = (result + (images == null ? 0 : images.hashCode())) * 31;
        Integer duration = this.duration;
        return result + (duration != null ? duration.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels the first two fields id and name, matching their serial names rather than the
        // Java field names.
        return "PointResponse(id=" + this.pointId + ", name=" + this.pointName + ", coordinates=" + this.coordinates + ", position=" + this.position + ", direction=" + this.direction + ", description=" + this.description + ", images=" + this.images + ", duration=" + this.duration + ")";
    }

    /**
     * Stateless singleton that reads and writes PointResponse; Companion.serializer() and the list
     * serializer in SectionResponse both reach it through INSTANCE.
     */
    public static final class $serializer implements GeneratedSerializer<PointResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element order fixes the indexes used in deserialize, serialize and
            // childSerializers, and the mask bits, where index n is bit 1 << n. Every element is
            // marked optional, so no key is required in the input. INSTANCE is declared above this
            // block and so is already assigned when the descriptor receives it.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.rest.responses.route.PointResponse", INSTANCE, 8);
            pluginGeneratedSerialDescriptor.addElement("id", true);
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.addElement("coordinates", true);
            pluginGeneratedSerialDescriptor.addElement("position", true);
            pluginGeneratedSerialDescriptor.addElement("direction", true);
            pluginGeneratedSerialDescriptor.addElement("description", true);
            // Index 6 is named "image" while the field is images; changing this string changes the
            // key expected in the data.
            pluginGeneratedSerialDescriptor.addElement("image", true);
            pluginGeneratedSerialDescriptor.addElement("duration", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element index, in descriptor order; each is wrapped with
            // getNullable so every key accepts a null value.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Description.Companion.serializer()), BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(StringSerializer.INSTANCE)), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override
        public PointResponse deserialize(Decoder decoder) {
            // Keys are taken in whatever order the decoder reports them. Example: input with id 5
            // and image ["a"] yields indexes 0 and 6, seenMask becomes 1 | 64 = 65, and the result
            // keeps pointId 5 and images ["a"] while the other six fields stay null.
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            compositeDecoder.decodeSequentially();
            boolean decoding = true;
            // Bit n is set once element index n has been decoded, even when the decoded value is
            // null.
            int seenMask = 0;
            Object pointId = null;
            Object pointName = null;
            Object coordinates = null;
            Object position = null;
            Object direction = null;
            Object description = null;
            Object images = null;
            Object duration = null;
            while (decoding) {
                // The decoder returns -1 when the structure has no more elements, which ends the
                // loop.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        // The slot's current value is passed in as the old value, so a repeated
                        // key is decoded against what is already there.
                        pointId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, LongSerializer.INSTANCE, pointId);
                        seenMask |= 1;
                        break;
                    case 1:
                        pointName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, pointName);
                        seenMask |= 2;
                        break;
                    case 2:
                        coordinates = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, coordinates);
                        seenMask |= 4;
                        break;
                    case 3:
                        position = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, position);
                        seenMask |= 8;
                        break;
                    case 4:
                        direction = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, direction);
                        seenMask |= 16;
                        break;
                    case 5:
                        description = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, Description.Companion.serializer(), description);
                        seenMask |= 32;
                        break;
                    case 6:
                        images = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, new ArrayListSerializer<>(StringSerializer.INSTANCE), images);
                        seenMask |= 64;
                        break;
                    case 7:
                        duration = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, duration);
                        seenMask |= 128;
                        break;
                    default:
                        // An index outside 0 to 7 has no matching field, so decoding stops with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // The decoder closes the structure here, after the loop and before the object is
            // built.
            compositeDecoder.endStructure(serialDescriptor);
            // The casts restore the slot types, and the mask decides which slots the constructor
            // keeps.
            return new PointResponse(seenMask, (Long) pointId, (String) pointName, (String) coordinates, (Long) position, (String) direction, (Description) description, (List) images, (Integer) duration);
        }

        @Override
        public void serialize(Encoder encoder, PointResponse value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // A null field is written only when shouldEncodeElementDefault returns true. A non-null field
            // is always written.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.pointId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, LongSerializer.INSTANCE, value.pointId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.pointName != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.pointName);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.coordinates != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.coordinates);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.position != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, value.position);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.direction != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.direction);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || value.description != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, Description.Companion.serializer(), value.description);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || value.images != null) {
                // images is written under the key "image", the same name deserialize accepts, so a
                // round trip keeps the list.
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, new ArrayListSerializer<>(StringSerializer.INSTANCE), value.images);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || value.duration != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, value.duration);
            }
            // Closes the structure once the last element has been written.
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    // Used by the serializer; each bit of seenMask marks a field that was present in the input.
    public PointResponse(int seenMask, Long pointId, String pointName, String coordinates, Long position, String direction, Description description, List images, Integer duration) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // For each field, a clear bit means the key never appeared, so the field is null whatever
        // was passed in that slot; a set bit keeps the passed value, which may itself be null.
        // Example: seenMask 128 keeps only duration.
        if ((seenMask & 1) == 0) {
            this.pointId = null;
        } else {
            this.pointId = pointId;
        }
        if ((seenMask & 2) == 0) {
            this.pointName = null;
        } else {
            this.pointName = pointName;
        }
        if ((seenMask & 4) == 0) {
            this.coordinates = null;
        } else {
            this.coordinates = coordinates;
        }
        if ((seenMask & 8) == 0) {
            this.position = null;
        } else {
            this.position = position;
        }
        if ((seenMask & 16) == 0) {
            this.direction = null;
        } else {
            this.direction = direction;
        }
        if ((seenMask & 32) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((seenMask & 64) == 0) {
            this.images = null;
        } else {
            this.images = images;
        }
        if ((seenMask & 128) == 0) {
            this.duration = null;
        } else {
            this.duration = duration;
        }
    }
}
