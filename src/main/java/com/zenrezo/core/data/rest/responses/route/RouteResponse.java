/*
 * Holds one day of a route: a nullable day number and a nullable list of SectionResponse values,
 * both optional in the input. Its $serializer puts day at index 0 and sections at index 1. It
 * decodes them in any order while setting bit 1 or 2 of a mask, then passes the mask to the
 * mask-taking constructor, which nulls any field whose key was absent. Sections are decoded as an
 * ArrayList through SectionResponse's serializer, which in turn decodes each section's points
 * through PointResponse's, so one call here decodes the whole nested route.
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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class RouteResponse {

    /**
     * Its serializer() returns the shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(0);

    public final Long day;

    /**
     * Decoded as an ArrayList whose elements each go through SectionResponse.$serializer; null
     * when the key is missing or its value is null.
     */
    public final List<SectionResponse> sections;

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }

        public final KSerializer<RouteResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * All-null instance, equal to the result of decoding an empty structure.
     */
    public RouteResponse() {
        this.day = null;
        this.sections = null;
    }

    public static final class $serializer implements GeneratedSerializer<RouteResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Two optional elements, "day" at index 0 and "sections" at index 1; deserialize
            // checks these indexes, and they give bits 1 and 2 of the mask.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.rest.responses.route.RouteResponse", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("day", true);
            pluginGeneratedSerialDescriptor.addElement("sections", true);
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
            // The order must match the descriptor: a nullable Long for day, then a nullable list
            // of sections.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(SectionResponse.$serializer.INSTANCE))};
        }

        @Override
        public RouteResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            compositeDecoder.decodeSequentially();
            Object day = null;
            Object sections = null;
            boolean decoding = true;
            int seenMask = 0;
            while (decoding) {
                // -1 marks the end of the structure; 0 and 1 are the two known elements, and any
                // other index raises UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    day = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, LongSerializer.INSTANCE, day);
                    seenMask |= 1;
                } else if (index != 1) {
                    throw new UnknownFieldException(index);
                } else {
                    // The element serializer decodes the whole nested list of sections, and their
                    // points, in this one call.
                    sections = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, new ArrayListSerializer<>(SectionResponse.$serializer.INSTANCE), sections);
                    seenMask |= 2;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The casts restore the field types, and seenMask decides which of the two values the
            // constructor keeps.
            return new RouteResponse(seenMask, (Long) day, (List) sections);
        }

        @Override
        public void serialize(Encoder encoder, RouteResponse value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // A null field is written only when shouldEncodeElementDefault returns true. A non-null field
            // is always written.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.day != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, LongSerializer.INSTANCE, value.day);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.sections != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, new ArrayListSerializer<>(SectionResponse.$serializer.INSTANCE), value.sections);
            }
            // Ends the structure after the two optional elements.
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    // Used by the serializer; each bit of seenMask marks a field that was present in the input.
    public RouteResponse(int seenMask, Long day, List sections) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Example: input with only a day key gives seenMask 1, so day keeps its value and sections
        // is null; mask 3 keeps both.
        if ((seenMask & 1) == 0) {
            this.day = null;
        } else {
            this.day = day;
        }
        if ((seenMask & 2) == 0) {
            this.sections = null;
        } else {
            this.sections = sections;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteResponse)) {
            return false;
        }
        RouteResponse routeResponse = (RouteResponse) other;
        // The list comparison checks the sections element by element with SectionResponse.equals;
        // Intrinsics.areEqual treats two nulls as equal.
        return Intrinsics.areEqual(this.day, routeResponse.day) && Intrinsics.areEqual(this.sections, routeResponse.sections);
    }

    @Override
    public final int hashCode() {
        Long day = this.day;
        // Example: day 2 and sections null give 2 × 31 + 0 = 62, since Long.hashCode of 2 is 2.
        int result = (day == null ? 0 : day.hashCode()) * 31;
        List<SectionResponse> sections = this.sections;
        return result + (sections != null ? sections.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RouteResponse(day=" + this.day + ", sections=" + this.sections + ")";
    }
}
