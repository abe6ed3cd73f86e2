/*
 * Holds one boolean flag, enabled, and converts it to and from any kotlinx.serialization format
 * through the nested $serializer singleton, which Companion.serializer() hands out. Decoding walks
 * the format's element indexes, records each decoded field as a bit in a mask, and passes the mask
 * and value to the mask-checking constructor, which rejects input that lacks the enabled key.
 * Encoding always writes the single element, and equality and hashing depend only on enabled.
 */
package com.zenrezo.core.data.local.poko.app_config;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class FeaturedLocal {
    public static final FeaturedLocal.Companion Companion = new FeaturedLocal.Companion();
    public final boolean enabled;

    // Used by the generated serializer; each bit of seen marks a decoded field.
    public FeaturedLocal(int seen, boolean enabled) {
        // Bit 1 is the only required bit, so any odd seen passes and 0 fails. With no enabled key
        // the mask stays 0, 0 & 1 = 0, and a MissingFieldException naming enabled is thrown before
        // the field is set.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, FeaturedLocal.$serializer.INSTANCE.getDescriptor());
        }
        this.enabled = enabled;
    }

    public FeaturedLocal(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "FeaturedLocal(enabled=" + this.enabled + ")";
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so instances that are equal by equals share a hash.
        return this.enabled ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FeaturedLocal)) {
            return false;
        } else {
            return this.enabled == ((FeaturedLocal) other).enabled;
        }
    }

    public static final class $serializer implements GeneratedSerializer<FeaturedLocal> {
        public static final FeaturedLocal.$serializer INSTANCE = new FeaturedLocal.$serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is declared above this block and Java runs static initializers in textual
            // order, so the descriptor receives a non-null serializer. The descriptor has one
            // element under the fully qualified class name.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.local.poko.app_config.FeaturedLocal", INSTANCE, 1);
            // false marks enabled as required, which matches mask 1 in the constructor; changing
            // one without the other breaks decoding.
            serialDescriptor.addElement("enabled", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public FeaturedLocal deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // The result is not used; elements are always read by index.
            input.decodeSequentially();
            boolean reading = true;
            boolean enabled = false;
            int seen = 0;

            while (reading) {
                // -1 means the format has no more elements and 0 is enabled; any other index is
                // not in the descriptor and aborts decoding with UnknownFieldException.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        enabled = input.decodeBooleanElement(desc, 0);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // endStructure follows the loop so the format can close the object before the instance
            // is built.
            input.endStructure(desc);
            return new FeaturedLocal(seen, enabled);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One entry per element in index order: index 0 is a Boolean.
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, FeaturedLocal value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // enabled has no default, so it is written every time.
            output.encodeBooleanElement(desc, 0, value.enabled);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Empty because the class has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<FeaturedLocal> serializer() {
            // Returns the shared singleton, so every caller gets the same serializer and
            // descriptor.
            return FeaturedLocal.$serializer.INSTANCE;
        }
    }
}
