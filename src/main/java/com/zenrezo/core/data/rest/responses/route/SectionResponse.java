/*
 * Holds one named section of a route, with an optional hours value and an optional list of
 * PointResponse points. The $serializer maps name, hours and points to indexes 0, 1 and 2. It
 * decodes them in any order while recording bits 1, 2 and 4 of a mask, and the mask-taking
 * constructor then nulls every field whose key did not appear. The points list is decoded and
 * encoded element by element with PointResponse's serializer, which places this class between
 * RouteResponse and PointResponse.
 */
package com.zenrezo.core.data.rest.responses.route;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SectionResponse {

    /**
     * Its serializer() returns the shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(0);

    /**
     * Boxed Long, so a missing hours value stays null rather than 0.
     */
    public final Long hours;

    /**
     * Each point is decoded with PointResponse.$serializer inside an ArrayList.
     */
    public final List<PointResponse> points;

    /**
     * Serial name is "name", not "sectionName".
     */
    public final String sectionName;

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }

        public final KSerializer<SectionResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * All-null instance, the same result as decoding a structure with none of the three keys.
     */
    public SectionResponse() {
        this.sectionName = null;
        this.hours = null;
        this.points = null;
    }

    public static final class $serializer implements GeneratedSerializer<SectionResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element order sets the indexes: "name" 0, "hours" 1, "points" 2. All three are
            // optional, so an empty structure decodes without error.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.rest.responses.route.SectionResponse", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.addElement("hours", true);
            pluginGeneratedSerialDescriptor.addElement("points", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Nullable serializers in descriptor order: String for name, Long for hours, then the
            // list of points.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(PointResponse.$serializer.INSTANCE))};
        }

        @Override
        public SectionResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            compositeDecoder.decodeSequentially();
            // The slots are declared in reverse order, but each one is filled only by its own
            // index, so this order has no effect.
            Object points = null;
            Object hours = null;
            Object sectionName = null;
            boolean decoding = true;
            int seenMask = 0;
            while (decoding) {
                // -1 ends the loop; indexes 0, 1 and 2 fill their slot and set bits 1, 2 and 4;
                // any other index throws UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    sectionName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, sectionName);
                    seenMask |= 1;
                } else if (index == 1) {
                    hours = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, LongSerializer.INSTANCE, hours);
                    seenMask |= 2;
                } else if (index != 2) {
                    throw new UnknownFieldException(index);
                } else {
                    points = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, new ArrayListSerializer<>(PointResponse.$serializer.INSTANCE), points);
                    seenMask |= 4;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Example: name and points present with hours absent gives seenMask 1 | 4 = 5, so
            // hours ends up null.
            return new SectionResponse(seenMask, (String) sectionName, (Long) hours, (List) points);
        }

        @Override
        public void serialize(Encoder encoder, SectionResponse value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // A null field is written only when shouldEncodeElementDefault returns true. A non-null field
            // is always written.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.sectionName != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, value.sectionName);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.hours != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, LongSerializer.INSTANCE, value.hours);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.points != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, new ArrayListSerializer<>(PointResponse.$serializer.INSTANCE), value.points);
            }
            // Closes the structure after the last of the three elements.
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    // Used by the serializer; each bit of seenMask marks a field that was present in the input.
    public SectionResponse(int seenMask, String sectionName, Long hours, List points) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // A clear bit forces null whatever the slot holds; a set bit keeps the slot value, even
        // when the decoded value was null.
        if ((seenMask & 1) == 0) {
            this.sectionName = null;
        } else {
            this.sectionName = sectionName;
        }
        if ((seenMask & 2) == 0) {
            this.hours = null;
        } else {
            this.hours = hours;
        }
        if ((seenMask & 4) == 0) {
            this.points = null;
        } else {
            this.points = points;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionResponse)) {
            return false;
        }
        SectionResponse sectionResponse = (SectionResponse) other;
        // Compares name, hours and points in that order; Intrinsics.areEqual treats two nulls as
        // equal, and points compares each PointResponse with its equals.
        return Intrinsics.areEqual(this.sectionName, sectionResponse.sectionName) && Intrinsics.areEqual(this.hours, sectionResponse.hours) && Intrinsics.areEqual(this.points, sectionResponse.points);
    }

    @Override
    public final int hashCode() {
        // The same fields as equals, with a factor of 31; a null field adds 0.
        int result = (sectionName == null ? 0 : sectionName.hashCode()) * 31;
        result = (result + (hours == null ? 0 : hours.hashCode())) * 31;
        // Example: name null, hours 3 and points null give ((0 × 31) + 3) × 31 + 0 = 93.
        return result + (points == null ? 0 : points.hashCode());
    }
}
