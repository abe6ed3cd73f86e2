/*
 * Holds two non-null strings, code and name, and serializes them as two required elements through
 * the nested $serializer singleton. The serializer reads and writes plain string elements rather
 * than nullable ones. The decoded pair reaches the mask-checking constructor, which throws if
 * either key was missing. Companion.serializer() exposes the singleton to callers.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class LanguageLocal {
    public static final LanguageLocal.Companion Companion = new LanguageLocal.Companion();
    public final String code;
    public final String name;

    // Used by the generated serializer; each bit of seen marks a decoded field.
    public LanguageLocal(int seen, String code, String name) {
        // Both elements are required: code sets bit 1 and name sets bit 2. Input with only code
        // gives seen = 1, and 1 & 3 = 1 ≠ 3, so the exception fires; only seen = 3 lets
        // construction continue.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, LanguageLocal.$serializer.INSTANCE.getDescriptor());
        }

        this.code = code;
        this.name = name;
    }

    public LanguageLocal(String code, String name) {
        // Both arguments are checked before assignment, so an instance built here holds a non-null
        // code and name; checkNotNullParameter throws on null and names the parameter.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return "LanguageLocal(code=" + this.code + ", name=" + this.name + ")";
    }

    @Override
    public int hashCode() {
        // Dereferences both fields directly, expecting them to be non-null. For code "a" and name
        // "b" the result is 97 * 31 + 98 = 3105.
        return this.code.hashCode() * 31 + this.name.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LanguageLocal)) {
            return false;
        } else if (!Intrinsics.areEqual(this.code, ((LanguageLocal) other).code)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.name, ((LanguageLocal) other).name);
        }
    }

    public static final class $serializer implements GeneratedSerializer<LanguageLocal> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is initialized above this block, so the descriptor is built with a non-null
            // serializer. It declares two elements under the fully qualified class name.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.local.poko.app_config.LanguageLocal", INSTANCE, 2);
            // Both elements are marked required (false), matching mask 3 in the constructor.
            serialDescriptor.addElement("code", false);
            serialDescriptor.addElement("name", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public LanguageLocal deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // The result is not used; elements are always read by index.
            input.decodeSequentially();
            boolean reading = true;
            String code = null;
            String name = null;
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Reads a plain string element rather than a nullable one, matching the
                        // non-null fields.
                        code = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        name = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            return new LanguageLocal(seen, code, name);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Both entries are the non-nullable string serializer, for elements 0 and 1.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, LanguageLocal value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);

            // Writes both elements in index order every time, because neither has a default.
            output.encodeStringElement(desc, 0, value.code);
            output.encodeStringElement(desc, 1, value.name);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<LanguageLocal> serializer() {
            // Returns the one serializer instance, whose descriptor is shared by all callers.
            return LanguageLocal.$serializer.INSTANCE;
        }
    }

}
