/*
 * Holds an enabled flag and two nullable strings, ssid and security, with a nested $serializer
 * that maps them to three indexed elements for kotlinx.serialization. The enabled and ssid keys
 * are required, though ssid's value may be null; security is optional and becomes null when its
 * key is absent. Decoding fills locals while recording a presence mask, and the mask-checking
 * constructor then validates and assigns them. Encoding writes security only when it is set or
 * when the format asks for defaults, so a null security round-trips as a missing key.
 * Companion.serializer() returns the singleton.
 */
package com.zenrezo.core.data.local.poko.app_config;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class FlameLocal {
    public static final FlameLocal.Companion Companion = new FlameLocal.Companion();
    public final boolean enabled;
    public final String ssid;
    public final String security;

    // Used by the generated serializer; each bit of seen marks a decoded field.
    public FlameLocal(int seen, boolean enabled, String ssid, String security) {
        // Mask 3 covers enabled (bit 1) and ssid (bit 2) only. Input with enabled and security but
        // no ssid gives seen = 1 | 4 = 5, and 5 & 3 = 1 ≠ 3, so a MissingFieldException is thrown.
        // Input with only enabled and ssid gives seen = 3, which passes.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, FlameLocal.$serializer.INSTANCE.getDescriptor());
        }
        this.enabled = enabled;
        this.ssid = ssid;
        // A clear bit 4 means the security key was absent, so the field takes its default null
        // instead of the argument.
        if ((seen & 4) == 0) {
            this.security = null;
        } else {
            this.security = security;
        }
    }

    /**
     * Argument order is ssid, security, enabled, which differs from the field order and the
     * serializer's element order.
     */
    public FlameLocal(String ssid, String security, boolean enabled) {
        this.enabled = enabled;
        this.ssid = ssid;
        this.security = security;
    }

    @Override
    public String toString() {
        return "FlameLocal(enabled=" + this.enabled + ", ssid=" + this.ssid + ", security=" + this.security + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in element order with multiplier 31, treating null as 0. For enabled
        // true and both strings null, the result is (1 * 31 + 0) * 31 + 0 = 961.
        int result = this.enabled ? 1 : 0;
        result = result * 31 + (this.ssid == null ? 0 : this.ssid.hashCode());
        result = result * 31 + (this.security == null ? 0 : this.security.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FlameLocal)) {
            return false;
        } else if (this.enabled != ((FlameLocal) other).enabled) {
            return false;
        } else if (!Intrinsics.areEqual(this.ssid, ((FlameLocal) other).ssid)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.security, ((FlameLocal) other).security);
        }
    }

    public static final class $serializer implements GeneratedSerializer<FlameLocal> {
        public static final FlameLocal.$serializer INSTANCE = new FlameLocal.$serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenrezo.core.data.local.poko.app_config.FlameLocal", INSTANCE, 3);
            serialDescriptor.addElement("enabled", false);
            serialDescriptor.addElement("ssid", false);
            // true marks security as optional, which is why the constructor's required mask is 3
            // rather than 7.
            serialDescriptor.addElement("security", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public FlameLocal deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // The result is not used; elements are always read by index.
            input.decodeSequentially();
            boolean reading = true;
            boolean enabled = false;
            String ssid = null;
            String security = null;
            int seen = 0;

            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        enabled = input.decodeBooleanElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The nullable decode accepts an explicit null for ssid; the key still
                        // counts as present and sets bit 2. The fourth argument passes the value
                        // decoded so far.
                        ssid = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, ssid);
                        seen |= 2;
                        break;
                    case 2:
                        // Sets bit 4 even when the decoded value is null. An explicit null and a
                        // missing key both end as a null security, but they produce different seen
                        // masks.
                        security = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, security);
                        seen |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            return new FlameLocal(seen, enabled, ssid, security);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Both string slots are wrapped with getNullable because ssid and security accept
            // null. The order must match descriptor indexes 0, 1 and 2.
            return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public void serialize(Encoder encoder, FlameLocal value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeBooleanElement(desc, 0, value.enabled);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // ssid is written even when null, because decoding requires its key.
            output.encodeNullableSerializableElement(desc, 1, stringSerializer, value.ssid);
            // Asks the format whether optional element 2 should be written even when it holds its
            // default, null.
            boolean encodeDefaults = output.shouldEncodeElementDefault(desc, 2);
            String security = value.security;
            // security is optional: written only when set or when defaults are encoded
            if (encodeDefaults || security != null) {
                output.encodeNullableSerializableElement(desc, 2, stringSerializer, security);
            }
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<FlameLocal> serializer() {
            // Same singleton each call; its descriptor is built once in the static block.
            return FlameLocal.$serializer.INSTANCE;
        }
    }
}
